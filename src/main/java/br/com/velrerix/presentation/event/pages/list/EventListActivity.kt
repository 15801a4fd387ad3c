/*
 * Hosts the event list fragment inside a scroll view and opens the filter screen as soon as the
 * page is first created. One EventListFragmentViewModel, built for ALL_EVENTS, supplies the
 * filters passed to the filter screen, and its navigation LiveData decides whether the filter or
 * detail screen opens. Scrolling to the exact bottom asks the list fragment for its next page.
 * Activity results are handed on to every attached fragment, and a screen view is logged on each
 * resume.
 */
package br.com.velrerix.presentation.event.pages.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.core.widget.NestedScrollView
import analytics.AnalyticsTracker
import app.binding2.ActivityBindingDelegate
import app.binding2.BindingDelegateFactory
import app.databinding.EventListActivityBinding
import br.com.velrerix.presentation.base.activity.BaseColoredStatusBarActivity
import br.com.velrerix.presentation.event.fragments.event_list.EventListFragment
import br.com.velrerix.presentation.event.fragments.event_list.EventListFragmentEvent
import br.com.velrerix.presentation.event.fragments.event_list.EventListFragmentLifecycleListener
import br.com.velrerix.presentation.event.fragments.event_list.EventListFragmentNavigationOptions
import br.com.velrerix.presentation.event.fragments.event_list.EventListFragmentViewModel
import br.com.velrerix.presentation.event.fragments.event_list.EventListType
import br.com.velrerix.presentation.event.pages.calendar.EventCalendarActivity
import br.com.velrerix.presentation.event.pages.detail.EventDetailActivity
import br.com.velrerix.presentation.event.pages.filter.EventListFilterActivity
import br.com.velrerix.presentation.event.pages.transaction_list.EventTransactionListActivity
import br.com.velrerix.xmission.R
import event.model.Event
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class EventListActivity : BaseColoredStatusBarActivity() {
    /**
     * The delegate is built from the layout id, and the binding property below reads it through
     * Kotlin property delegation.
     */
    private val bindingDelegate: ActivityBindingDelegate<Activity, EventListActivityBinding> =
        BindingDelegateFactory.createDelegate(R.layout.event_list_activity)
    private val binding: EventListActivityBinding by bindingDelegate

    private val activityViewModel: EventListActivityViewModel by viewModel()
    /**
     * The ALL_EVENTS parameter is passed to Koin when the view model is first created; its filters
     * and navigation stream drive the filter and detail screens.
     */
    private val eventListViewModel: EventListFragmentViewModel by viewModel {
        parametersOf(EventListType.ALL_EVENTS)
    }

    /**
     * Runs from onResume, so coming back from the filter, detail, calendar or ticket screens logs
     * another screen view.
     */
    private fun trackScreen() {
        AnalyticsTracker().apply {
            putString("screen_name", "event_filter_result")
        }.logEvent(this, "screen_view")
    }

    private fun setupToolbar() {
        setupToolbar(binding.toolbarDefault.toolbar)
        title = getString(R.string.event_home_toolbar_title)
    }

    private fun observeNavigation() {
        eventListViewModel.navigation.observe(this, { navigationEvent ->
            handleNavigation(this, navigationEvent)
        })
    }

    /**
     * Each attached fragment receives every result unchanged, so each fragment has to check the
     * request code itself.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        supportFragmentManager.fragments.forEach {
            it.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Initializes the lazy list view model
        eventListViewModel
        // The factory must be set before super.onCreate, which restores saved fragments on
        // recreation.
        supportFragmentManager.fragmentFactory = EventListFragmentLifecycleListener()

        super.onCreate(savedInstanceState)

        setupToolbar()

        // After recreation the FragmentManager restores the fragment itself; adding it again would
        // create a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.event_list_fragment, EventListFragment::class.java, Bundle())
                .commit()
        }

        binding.scrollView.apply {
            // Inside apply, this is the scroll view, so the listener passes the scroll view and
            // the activity; it fires on every scroll change.
            viewTreeObserver.addOnScrollChangedListener { onScrollBottomReached(this, this@EventListActivity) }
        }

        observeNavigation()

        // The filter screen opens on the first creation only, not after recreation, using the
        // current filters.
        if (savedInstanceState == null) {
            // Uses request code 100, the same code as the EVENT_FILTER navigation case below.
            EventListFilterActivity.start(this, 100, eventListViewModel.filters)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.event_main_menu, menu)

        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Menu items only start screens; the result still comes from super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.event_main_menu_calendar_item -> EventCalendarActivity.start(this)
            R.id.event_main_menu_ticket_item -> EventTransactionListActivity.Navigator.start(this)
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        trackScreen()
    }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, EventListActivity::class.java))
        }

        /**
         * Subtracts the visible bottom from the bottom of the last child. For example, a child
         * bottom of 2000, a height of 800 and a scrollY of 1200 give 0, which loads the next page;
         * a scrollY of 1199 gives 1 and does nothing.
         */
        private fun onScrollBottomReached(scrollView: NestedScrollView, activity: EventListActivity) {
            val view = scrollView.getChildAt(scrollView.childCount - 1)
            val bottomDetector = (view.bottom - (scrollView.height + scrollView.scrollY))

            if (bottomDetector == 0) {
                activity.supportFragmentManager.fragments.forEach { fragment ->
                    if (fragment is EventListFragment) {
                        fragment.loadNextPage()
                    }
                }
            }
        }

        /**
         * Unpacks the fragment event into its data and option.
         */
        private fun handleNavigation(activity: EventListActivity, event: EventListFragmentEvent) {
            handleNavigation(activity, event.data, event.option)
        }

        private fun handleNavigation(
            activity: EventListActivity,
            data: Any?,
            option: EventListFragmentNavigationOptions
        ) {
            // EVENT_FILTER reopens the filter screen with the current filters. EVENT_DETAIL opens
            // only when data is an Event, and any other option is ignored.
            when (option) {
                EventListFragmentNavigationOptions.EVENT_FILTER -> EventListFilterActivity.start(
                    activity,
                    100,
                    activity.eventListViewModel.filters
                )
                EventListFragmentNavigationOptions.EVENT_DETAIL -> {
                    (data as? Event)?.let { event ->
                        EventDetailActivity.start(activity, event.id, event.name)
                    }
                }
                else -> Unit
            }
        }
    }
}
