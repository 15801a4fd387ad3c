/*
 * Hosts the series search screen, placing DallatixSeriesSearchFragment in its container on first
 * creation only, because after recreation the fragment manager restores it. Every activity result
 * is passed on to each attached fragment. A screen-view analytics event is logged on every resume.
 */
package br.com.velrerix.presentation.dallatix.pages.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import analytics.AnalyticsTracker
import app.binding2.BindingDelegateFactory
import app.databinding.DallatixSearchActivityBinding
import br.com.velrerix.presentation.base.activity.BaseActivity
import br.com.velrerix.xmission.R

class DallatixSeriesSearchActivity : BaseActivity() {
    /**
     * The binding is created lazily by the delegate from the given layout on first access.
     */
    private val binding: DallatixSearchActivityBinding by BindingDelegateFactory.createDelegate(R.layout.dallatix_search_activity)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every fragment currently in the manager receives the same result, whichever fragment
        // made the request.
        supportFragmentManager.fragments.forEach { fragment ->
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this

        // A non-null state means the fragment manager is restoring the existing fragment, so
        // adding another would create a duplicate.
        if (savedInstanceState == null) {
            showSearchFragment()
        }
    }

    /**
     * Tracks the screen view event.
     */
    private fun trackScreenView() {
        // A new tracker is built for each call, and the screen_name parameter is set before the
        // event is logged.
        AnalyticsTracker().apply {
            putString("screen_name", "dallatix_search")

            logEvent(this@DallatixSeriesSearchActivity, "screen_view")
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning from another screen logs the view again.
        trackScreenView()
    }

    /**
     * Shows the search fragment.
     */
    private fun showSearchFragment() {
        // replace removes any fragment already in the container, and the class-based overload lets
        // the manager create the fragment with the empty arguments bundle.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.dallatix_search_fragment,
                DallatixSeriesSearchFragment::class.java,
                Bundle()
            ).commit()
    }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, DallatixSeriesSearchActivity::class.java))
        }
    }
}
