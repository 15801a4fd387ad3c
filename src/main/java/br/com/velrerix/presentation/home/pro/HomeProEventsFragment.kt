/*
 * Shows the events screen, built from two child fragments: a highlighted carousel and an
 * upcoming-events list. It drives the list's paging from its own scroll view. The list's view
 * model is shared with the activity and is created here with the NEXT_EVENTS type before the
 * children attach. The list fragment is found by its tag whenever the scroll reaches the end or
 * the host asks for a refresh.
 */
package br.com.velrerix.presentation.home.pro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import app.databinding.EventHomeBindingBase
import br.com.velrerix.presentation.event.fragments.event_highlighted.EventHighlightedFragment
import br.com.velrerix.presentation.event.fragments.event_list.EventListFragment
import br.com.velrerix.presentation.event.fragments.event_list.EventListFragmentViewModel
import br.com.velrerix.presentation.event.fragments.event_list.EventListType
import br.com.velrerix.xmission.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf

/**
 * The events hub: EventHomeActivity's content and the events tab of the home. It hosts the
 * highlighted carousel (EventHighlightedFragment) and the upcoming-events list (EventListFragment,
 * type NEXT_EVENTS) inside event_home_fragment's scroll view, and asks the list for its next page
 * when that scroll reaches the bottom.
 */
class HomeProEventsFragment : Fragment(), HomeProActivity.ToolbarHost {

    /**
     * Set in onCreateView. The scroll listener and getToolbar read it, so they rely on the view
     * existing.
     */
    private lateinit var binding: EventHomeBindingBase

    /**
     * The list fragment takes this view model from the activity without parameters, so it is
     * created here first with the list type (EventHomeActivity does the same; there it already
     * exists and is reused).
     */
    private val eventListViewModel: EventListFragmentViewModel by sharedViewModel {
        parametersOf(EventListType.NEXT_EVENTS)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading the lazy delegate forces its creation now, while the list type is supplied.
        // Without this line, the child list could be the first to ask for it.
        eventListViewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EventHomeBindingBase.inflate(inflater, container, false)
        // Bindings observe LiveData through the view's lifecycle, so they stop when the view is
        // destroyed even if the fragment is kept.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On recreation the child fragment manager restores the list, so adding it again would
        // stack a duplicate.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.event_home_event_highlighted_fragment, EventHighlightedFragment())
                .replace(R.id.event_home_event_list_fragment, EventListFragment(), LIST_TAG)
                .commit()
        }
        binding.nestedScrollView.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { scrollView, _, scrollY, _, _ ->
                val content = scrollView.getChildAt(0) ?: return@OnScrollChangeListener
                // The bottom is reached when the visible lower edge meets the content's end. With
                // height 800 and content 2000, scrollY 1200 loads the next page and scrollY 1100
                // does not. A null listFragment, as before the commit has run, skips the call.
                if (scrollY + scrollView.height >= content.height) listFragment()?.loadNextPage()
            }
        )
    }

    private fun listFragment(): EventListFragment? =
        childFragmentManager.findFragmentByTag(LIST_TAG) as? EventListFragment

    override fun getToolbar(): Toolbar = binding.eventHomeIncludedToolbar.toolbar

    override fun getTitle(): String = getString(R.string.option_event)

    /** Shown again as the current tab: the upcoming events are fetched anew with the same filters. */
    override fun refreshContent() {
        eventListViewModel.fetchData(eventListViewModel.filters)
    }

    /** Back is left to the host, like the other tabs. */
    override fun handleBackPress() = false

    companion object {
        private const val LIST_TAG = "event_home_event_list"

        fun newInstance(): Fragment {
            val fragment = HomeProEventsFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }
}
