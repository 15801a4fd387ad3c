/*
 * Hosts a single DallatixDetailFragment and returns its playback percent to whoever opened the
 * screen. Navigator.start passes the id as an extra and opens the screen for a result. onCreate
 * builds the fragment only on first creation, and after recreation finds the restored one by its
 * container id. onBackPressed asks the fragment to refresh its progress, then sets RESULT_OK with
 * the percent. Results that reach this activity are passed on to every attached fragment.
 */
package br.com.velrerix.presentation.dallatix.pages.dallatix_detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.binding2.BindingDelegateFactory
import app.databinding.DallatixDetailBinding
import br.com.velrerix.presentation.base.activity.BaseActivity
import br.com.velrerix.xmission.R

/**
 * Shows one dallatix, chosen by a deep-link "id" query parameter or by the dallatix_id extra, and
 * returns the playback percent to the caller.
 */
class DallatixDetailActivity : BaseActivity() {

    /**
     * The caller gets the percent from onBackPressed in its own onActivityResult, under the
     * requestCode it passed here.
     */
    companion object Navigator {
        fun start(activity: Activity, dallatixId: Int, requestCode: Int) {
            val intent = Intent(activity, DallatixDetailActivity::class.java)
            intent.putExtra("br.com.velrerix.presentation.dallatix.pages.dallatix_detail.dallatix_id", dallatixId)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    private val binding: DallatixDetailBinding by BindingDelegateFactory.createDelegate(R.layout.dallatix_detail_activity)
    private var detailFragment: DallatixDetailFragment? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each attached fragment receives every result, whatever its requestCode, so fragments
        // must filter by code themselves.
        supportFragmentManager.fragments.forEach {
            it.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        val intent = Intent()
        // The update runs before progressPercent is read, so the extra carries the refreshed
        // value. With no fragment, the extra is null.
        detailFragment?.updatePlaybackProgress()
        intent.putExtra(
            "br.com.velrerix.presentation.dallatix.pages.dallatix_detail.dallatix_percent",
            detailFragment?.progressPercent
        )
        // setResult has to come before super.onBackPressed, which finishes the activity.
        setResult(Activity.RESULT_OK, intent)

        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.lifecycleOwner = this

        // After recreation the fragment manager has already restored the fragment, so adding it
        // again would stack a second copy. The as? cast leaves detailFragment null if the
        // container holds another type.
        if (savedInstanceState == null) addFragment()
        else detailFragment = supportFragmentManager.findFragmentById(R.id.dallatix_detail_fragment) as? DallatixDetailFragment
    }

    // Dallatix id from the "id" query parameter of a deep link, or null when missing or not a number
    private fun parseIdFromUri(): Int? = try {
        intent.data?.getQueryParameter("id")?.toInt()
    } catch (e: Exception) {
        null
    }

    private fun addFragment() {
        // The deep-link id wins, then the extra, then 0. For example, "?id=12" gives 12, while
        // "?id=abc" falls back to the extra.
        detailFragment = (parseIdFromUri()
            ?: intent.getIntExtra("br.com.velrerix.presentation.dallatix.pages.dallatix_detail.dallatix_id", 0))
            .let { DallatixDetailFragment(it) }

        supportFragmentManager.beginTransaction()
            .replace(R.id.dallatix_detail_fragment, detailFragment!!)
            .commit()
    }
}
