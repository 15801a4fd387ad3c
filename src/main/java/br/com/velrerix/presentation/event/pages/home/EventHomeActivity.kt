/*
 * Hosts the events home screen and routes navigation requests from the fragments' shared view
 * models to the event list or to an event's detail. onCreate has a set order: it creates the view
 * models, installs the fragment factory, calls super, binds homeViewModel and then observes both
 * navigation streams. The home fragment is added only on a fresh start, and activity results are
 * passed on to every attached fragment.
 */
package br.com.velrerix.presentation.event.pages.home

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import br.com.velrerix.presentation.base.activity.BaseColoredStatusBarActivity
import br.com.velrerix.presentation.event.fragments.event_list.EventListFragmentEvent
import br.com.velrerix.presentation.event.fragments.event_list.EventListFragmentLifecycleListener
import br.com.velrerix.presentation.event.fragments.event_list.EventListFragmentNavigationOptions
import br.com.velrerix.presentation.event.fragments.event_list.EventListFragmentViewModel
import br.com.velrerix.presentation.event.fragments.event_list.EventListType
import br.com.velrerix.presentation.event.pages.list.EventListActivity
import br.com.velrerix.presentation.home.pro.HomeProEventsFragment
import br.com.velrerix.xmission.R
import event.model.Event
import app.databinding.HomeItemBinding
import app.binding2.BindingDelegateFactory
import viewmodel.EventHighlightedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

open class EventHomeActivity : BaseColoredStatusBarActivity() {

    val binding: HomeItemBinding by BindingDelegateFactory.createDelegate(R.layout.event_home_activity)
    private val homeViewModel: EventHomeViewModel by viewModel()
    private val eventListViewModel: EventListFragmentViewModel by viewModel { parametersOf(EventListType.NEXT_EVENTS) }
    private val sharedViewModel: EventHighlightedViewModel by viewModel()

    private fun showHomeFragment() {
        supportFragmentManager.beginTransaction()
            .add(
                R.id.event_home_fragment,
                HomeProEventsFragment::class.java,
                Bundle()
            )
            .commit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each fragment in the manager receives every result, whatever request code it carries.
        supportFragmentManager.fragments.forEach { fragment ->
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Force creation of the view models shared with the fragments
        eventListViewModel
        sharedViewModel
        // This must be set before super.onCreate, which recreates saved fragments through the
        // factory.
        supportFragmentManager.fragmentFactory = EventListFragmentLifecycleListener()
        super.onCreate(savedInstanceState)
        binding.setHomeItem(homeViewModel)
        // This lets the layout observe LiveData from homeViewModel.
        binding.lifecycleOwner = this
        // A tap on an upcoming or highlighted event opens its detail through the detail's link (?id=N);
        // the carousel's header opens the full list.
        eventListViewModel.navigation.observe(this) { openEvent(this, it) }
        sharedViewModel.navigation.observe(this) { openEvent(this, it) }

        // After a restore, the fragment manager has already recreated the fragment, so adding it
        // again would create a duplicate.
        if (savedInstanceState == null) showHomeFragment()
    }

    companion object {
        /** Opens what an events list or carousel asks for: the full list, or an event's detail by its link. */
        fun openEvent(activity: Activity, navigation: EventListFragmentEvent) {
            // After starting the list, EVENT_LIST reaches the next check and returns there,
            // because its option is not EVENT_DETAIL.
            if (navigation.option == EventListFragmentNavigationOptions.EVENT_LIST) EventListActivity.start(activity)
            val event = navigation.data as? Event
            // An EVENT_DETAIL whose data is not an Event opens nothing.
            if (navigation.option != EventListFragmentNavigationOptions.EVENT_DETAIL || event == null) return
            val uri = Uri.parse(activity.getString(R.string.event_detail_link, event.id))
            // setPackage limits the VIEW intent to components of this app.
            activity.startActivity(Intent(Intent.ACTION_VIEW, uri).setPackage(activity.packageName))
        }

        fun start(activity: Activity) {
            activity.startActivity(
                Intent(activity, EventHomeActivity::class.java)
            )
        }
    }
}
