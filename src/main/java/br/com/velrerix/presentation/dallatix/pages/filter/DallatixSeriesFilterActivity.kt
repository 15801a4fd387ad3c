/*
 * Hosts the series filter screen by placing DallatixSeriesFilterFragment into its container on
 * first creation. It forwards every activity result to all attached fragments and logs a screen
 * view on each resume.
 */
package br.com.velrerix.presentation.dallatix.pages.filter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import analytics.AnalyticsTracker
import app.databinding.DallatixFilterActivityBinding
import br.com.velrerix.presentation.base.activity.BaseActivity
import br.com.velrerix.xmission.R
import app.binding2.BindingDelegateFactory

/**
 * Hosts DallatixSeriesFilterFragment, which does the filter work.
 */
class DallatixSeriesFilterActivity : BaseActivity() {
    /**
     * Layout binding obtained through the delegate; onCreate reads it first when setting the
     * lifecycle owner.
     */
    private val binding: DallatixFilterActivityBinding by BindingDelegateFactory.createDelegate(R.layout.dallatix_filter_activity)

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, DallatixSeriesFilterActivity::class.java))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every fragment in the manager receives each result, so a fragment that started a request
        // gets its answer through the host.
        supportFragmentManager.fragments.forEach { it.onActivityResult(requestCode, resultCode, data) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        // After recreation the fragment manager restores the fragment itself, and replacing it
        // again would discard that restored instance.
        if (savedInstanceState === null) {
            showFilterFragment()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen logs another screen_view, not only the
        // first open.
        trackScreenView()
    }

    private fun trackScreenView() {
        val tracker = AnalyticsTracker()
        tracker.putString("screen_name", "dallatix_search_filter")
        tracker.logEvent(this, "screen_view")
    }

    private fun showFilterFragment() {
        // Passing the class with an empty Bundle lets the fragment manager create the instance.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.dallatix_filter_fragment, DallatixSeriesFilterFragment::class.java, Bundle())
            .commit()
    }
}
