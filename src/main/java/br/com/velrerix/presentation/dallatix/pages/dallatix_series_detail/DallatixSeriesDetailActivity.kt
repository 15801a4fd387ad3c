/*
 * Shows one series' detail screen by hosting a DallatixSeriesDetailFragment built from the
 * SERIES_ID extra, and hands the fragment's completion percent back to the caller as
 * SERIES_PERCENT. Callers launch it through start, which uses startActivityForResult so the
 * percent arrives in their onActivityResult. Results this activity receives are forwarded to every
 * attached fragment.
 */
package br.com.velrerix.presentation.dallatix.pages.dallatix_series_detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.binding2.BindingDelegateFactory
import app.databinding.DallatixSeriesDetailBinding
import br.com.velrerix.presentation.base.activity.BaseActivity
import br.com.velrerix.xmission.R

/**
 * Hosts a DallatixSeriesDetailFragment and returns the series' completion percent to the caller when
 * the user goes back.
 */
class DallatixSeriesDetailActivity : BaseActivity() {
    private val binding: DallatixSeriesDetailBinding by
        BindingDelegateFactory.createDelegate(R.layout.dallatix_series_detail_activity)
    private var fragment: DallatixSeriesDetailFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        // Only a fresh launch adds the fragment. After recreation the fragment manager has already
        // restored it, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            addFragment()
        } else {
            // Re-finds the restored fragment by its container id. If none is there, fragment stays
            // null and the returned percent is null.
            fragment = supportFragmentManager
                .findFragmentById(R.id.dallatix_series_detail_fragment) as? DallatixSeriesDetailFragment
        }
    }

    override fun onBackPressed() {
        val intent = Intent().apply {
            // This runs before percentCompleted is read. setResult comes before
            // super.onBackPressed because the result must be set before the activity finishes.
            fragment?.onBackNavigation()
            putExtra(SERIES_PERCENT, fragment?.percentCompleted)
        }
        setResult(Activity.RESULT_OK, intent)
        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        supportFragmentManager.fragments.forEach { it.onActivityResult(requestCode, resultCode, data) }
    }

    private fun addFragment() {
        // A missing SERIES_ID extra yields id 0.
        fragment = DallatixSeriesDetailFragment(seriesId = intent.getIntExtra(SERIES_ID, 0))

        supportFragmentManager.beginTransaction()
            .add(R.id.dallatix_series_detail_fragment, fragment!!).commit()
    }

    companion object {
        const val SERIES_ID =
            "br.com.velrerix.presentation.dallatix.pages.dallatix_series_detail.dallatix_series_id"
        const val SERIES_PERCENT =
            "br.com.velrerix.presentation.dallatix.pages.dallatix_series_detail.dallatix_series_percent"

        fun start(
            activity: Activity,
            seriesId: Int,
            requestCode: Int
        ) {
            val intent = Intent(activity, DallatixSeriesDetailActivity::class.java).apply {
                putExtra(SERIES_ID, seriesId)
            }

            activity.startActivityForResult(intent, requestCode)
        }
    }
}
