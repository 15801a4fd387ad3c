/*
 * Hosts the event calendar screen. It builds its layout binding lazily and resolves the calendar
 * view model through Koin before the base activity is created. It places a calendar fragment in
 * its container only on a first creation, and it logs a screen view on every resume.
 */
package br.com.velrerix.presentation.event.pages.calendar

import analytics.AnalyticsTracker
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.binding2.BindingDelegateFactory.createDelegate
import app.databinding.EventCalendarBinding as EventCalendarActivityBinding
import br.com.velrerix.presentation.base.activity.BaseColoredStatusBarActivity
import br.com.velrerix.presentation.event.fragments.event_calendar.EventCalendarFragment
import br.com.velrerix.presentation.event.fragments.event_calendar.EventCalendarViewModel
import br.com.velrerix.xmission.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class EventCalendarActivity : BaseColoredStatusBarActivity() {
    private val binding by createDelegate<EventCalendarActivityBinding>(R.layout.event_calendar_activity)
    private val viewModel by viewModel<EventCalendarViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Initializes the view model before super.onCreate
        viewModel
        super.onCreate(savedInstanceState)
        // Lets LiveData-backed expressions in the layout update with this activity's lifecycle.
        binding.lifecycleOwner = this
        if (savedInstanceState == null) showCalendarFragment()
    }

    /**
     * Adds the calendar fragment.
     */
    private fun showCalendarFragment() {
        // Only on a first creation: after a recreation the fragment manager restores it.
        supportFragmentManager.beginTransaction().add(R.id.event_calendar_fragment, EventCalendarFragment.newInstance(true)).commit()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only at launch, so returning to this screen from another one
        // logs a further screen view.
        trackScreenView()
    }

    /**
     * Logs the screen view event.
     */
    private fun trackScreenView() {
        // Creates a new tracker on each call and sets the screen name parameter before logEvent
        // sends it.
        AnalyticsTracker().apply {
            putString("screen_name", "event_calendar")
            logEvent(this@EventCalendarActivity, "screen_view")
        }
    }

    companion object {
        /**
         * Puts no extras on the intent, and this screen reads nothing from the intent that starts
         * it.
         */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, EventCalendarActivity::class.java))
        }
    }
}
