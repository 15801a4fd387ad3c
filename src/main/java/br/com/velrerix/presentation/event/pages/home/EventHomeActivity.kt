package br.com.velrerix.presentation.event.pages.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import br.com.velrerix.presentation.base.activity.BaseColoredStatusBarActivity
import br.com.velrerix.presentation.event.fragments.event_list.EventListFragmentLifecycleListener
import br.com.velrerix.presentation.event.fragments.event_list.EventListFragmentViewModel
import br.com.velrerix.presentation.event.fragments.event_list.EventListType
import br.com.velrerix.presentation.home.pro.HomeProEventsFragment
import br.com.velrerix.xmission.R
import app.databinding.HomeItemBinding
import app.binding2.BindingDelegateFactory
import highlighted.EventHighlightedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

open class EventHomeActivity : BaseColoredStatusBarActivity() {

    val binding: HomeItemBinding by BindingDelegateFactory.createDelegate(R.layout.event_home_activity)
    private val homeViewModel: EventHomeViewModel by viewModel()
    private val eventListViewModel: EventListFragmentViewModel by viewModel { parametersOf(EventListType.NEXT_EVENTS) }
    private val sharedViewModel: EventHighlightedViewModel by viewModel()

    private fun showHomeFragment() {
        supportFragmentManager.l()
            .d(
                R.id.event_home_fragment,
                HomeProEventsFragment::class.java,
                Bundle()
            )
            .j()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are forwarded to every current fragment, because requests started by a fragment
        // may be delivered to the activity.
        supportFragmentManager.s0().forEach { fragment ->
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * The shared view models are touched before super.onCreate so they exist before any restored
     * fragment asks for them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Force creation of the view models shared with the fragments
        eventListViewModel
        sharedViewModel
        // The lifecycle listener is registered before super.onCreate so it also sees fragments
        // restored from saved state.
        supportFragmentManager.l1(EventListFragmentLifecycleListener())
        super.onCreate(savedInstanceState)
        binding.setHomeItem(homeViewModel)
        binding.lifecycleOwner = this

        // On recreation the fragment manager restores the fragment, so adding it again would stack
        // a duplicate.
        if (savedInstanceState == null) showHomeFragment()
    }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(
                Intent(activity, EventHomeActivity::class.java)
            )
        }
    }
}
