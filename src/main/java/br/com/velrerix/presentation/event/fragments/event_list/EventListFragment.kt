/*
 * Renders the event list that EventListFragmentViewModel pages through, keeping every loaded page
 * in a local list so rows accumulate as later pages arrive. Each response from getData goes
 * through showState: a page at offset zero replaces the rows, a later page appends to them, and an
 * empty or failed response clears them. The activity drives paging through loadNextPage, because
 * this list does not scroll on its own. Filter results trigger a new fetch with the chosen
 * filters.
 */
package br.com.velrerix.presentation.event.fragments.event_list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.EventListBinding
import app.paging.PagedList
import app.paging.hasNextPage
import br.com.velrerix.presentation.event.adapters.EventFilterAdapter
import br.com.velrerix.presentation.event.adapters.EventListAdapter
import br.com.velrerix.presentation.event.model.EventSessionModel
import br.com.velrerix.presentation.event.pages.filter.EventFilter
import br.com.velrerix.presentation.model.Status
import br.com.velrerix.xmission.R
import data.response.Response
import event.model.Event
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * A list of events, 15 a page, shared with its activity through EventListFragmentViewModel (the
 * activity chooses the list type); the chips show the active filters and remove one on a tap.
 */
class EventListFragment : Fragment() {
    private val viewModel: EventListFragmentViewModel by sharedViewModel()
    private lateinit var binding: EventListBinding
    /**
     * Rows of all pages loaded so far; lost with the fragment on recreation, unlike the view
     * model's last page.
     */
    private val events = mutableListOf<EventSessionModel>()
    private lateinit var eventAdapter: EventListAdapter
    private lateinit var filterAdapter: EventFilterAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.event_list_fragment, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        eventAdapter = EventListAdapter { viewModel.openEvent(it) }
        binding.recyclerView.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Nested scrolling is off so the enclosing view does the scrolling; the list's own end is
        // not watched here.
        binding.recyclerView.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.recyclerView.adapter = eventAdapter
        filterAdapter = EventFilterAdapter(viewLifecycleOwner) { viewModel.removeFilter(it) }
        binding.filterRecyclerView.adapter = filterAdapter
        // Filter chips appear only when the list type is ALL_EVENTS; with no type set yet they
        // stay hidden.
        binding.filterRecyclerView.visibility =
            if (viewModel.getEventListTypeLiveData().value == EventListType.ALL_EVENTS) View.VISIBLE else View.GONE
        viewModel.getData().observe(viewLifecycleOwner) { showState(it) }
        // The rows were dropped with the old fragment, so on recreation it fetches again when the
        // view model last held a later page: an offset of 15 would bring back only page two. A
        // first page (offset 0), or no page at all, is simply shown again by the observer.
        val lastPage = viewModel.getData().value?.data as? PagedList<*>
        if (savedInstanceState == null || (lastPage?.meta?.offset ?: 0L) != 0L) viewModel.fetchData(viewModel.filters)
    }

    @Suppress("UNCHECKED_CAST")
    private fun showState(response: Response<Any>) {
        // Chips are resubmitted on every state change, so they follow the view model's current
        // filters.
        filterAdapter.submitItems(viewModel.filters)
        when (response.status) {
            // The spinner shows only while the list is empty, so fetching a later page leaves the
            // loaded rows visible.
            Status.LOADING -> if (events.isEmpty()) binding.recyclerView.showLoading()
            Status.SUCCESS -> {
                val page = response.data as PagedList<Event>
                // Offset 0 marks a new first page, which replaces the rows; with pages of 15,
                // offsets 0, 15 and 30 leave 45 rows.
                if (page.meta.offset == 0L) events.clear()
                events.addAll(page.items.map { EventSessionModel(it) })
                binding.recyclerView.hideLoading()
                binding.recyclerView.showContent()
                // A full redraw happens only when the rows were replaced; appended pages rely on
                // bind.
                if (page.meta.offset == 0L) eventAdapter.notifyDataSetChanged()
                // A copy is bound, so the adapter does not see later changes to events until the
                // next bind.
                eventAdapter.bind(events.toList())
            }
            Status.EMPTY_RESPONSE, Status.ERROR -> {
                binding.recyclerView.hideLoading()
                // Empty and error responses both clear every loaded row.
                events.clear()
                eventAdapter.bind(emptyList())
                eventAdapter.notifyDataSetChanged()
            }
        }
    }

    /** The next page, when the list has one; the activity calls it when its scroll reaches the end. */
    fun loadNextPage() {
        // No paging info yet means nothing has loaded, so there is no next page to ask for.
        val meta = viewModel.getMetaLiveData().value ?: return
        // The loading check stops a second request while one is still in flight.
        if (meta.hasNextPage && viewModel.getData().value?.status != Status.LOADING) viewModel.loadMore()
    }

    @Deprecated("Results of the filter screen reach the fragment through its activity")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_FILTER && resultCode == Activity.RESULT_OK) {
            // Entries that are not EventFilter are dropped, and a missing extra yields an empty
            // list, which fetches with no filters.
            val filters = data?.getParcelableArrayExtra(EXTRA_FILTERS)?.filterIsInstance<EventFilter>().orEmpty()
            viewModel.fetchData(filters)
        }
    }

    companion object {
        /**
         * The request code a result must carry to be treated as the filter screen's answer.
         */
        const val REQUEST_FILTER = 100
        const val EXTRA_FILTERS = "br.com.velrerix.filter_fields"
    }
}
