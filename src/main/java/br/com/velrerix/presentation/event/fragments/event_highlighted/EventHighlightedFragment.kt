/*
 * Displays highlighted events in a horizontal list and switches between loading, empty, error and
 * content views according to the response published by the activity-scoped
 * EventHighlightedViewModel. Once the view is created, the adapter is built and the response
 * LiveData is observed. Each emission goes to handleResult, which maps paged data into
 * EventHighlightedModel items that carry this fragment as their listener. Clicks on an event come
 * back through onEventClick and are passed to the view model's selectEvent.
 */
package br.com.velrerix.presentation.event.fragments.event_highlighted

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.EventHighlightedFragmentBinding
import app.paging.PagedList
import br.com.velrerix.presentation.base.extensions.hide
import br.com.velrerix.presentation.base.extensions.show
import br.com.velrerix.presentation.event.adapters.EventClickAdapter
import br.com.velrerix.presentation.event.adapters.EventListener
import br.com.velrerix.presentation.event.model.EventHighlightedModel
import br.com.velrerix.presentation.model.Status
import data.response.Response
import event.model.Event
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import viewmodel.EventHighlightedViewModel
import item.ItemActions

class EventHighlightedFragment : Fragment(), EventListener, ItemActions {
    private lateinit var binding: EventHighlightedFragmentBinding

    /**
     * Null until setupRecyclerView runs; the safe calls in showItems and handleResult skip the
     * update while it is null.
     */
    private var adapter: EventClickAdapter? = null

    private val viewModel: EventHighlightedViewModel by sharedViewModel()

    /**
     * Returns the fragment itself as ItemActions, the interface it implements alongside
     * EventListener.
     */
    override val event: ItemActions
        get() = this

    /**
     * The host activity's fragment manager; requireActivity throws IllegalStateException if this
     * is read while the fragment is detached.
     */
    val hostFragmentManager: FragmentManager
        get() = requireActivity().supportFragmentManager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return EventHighlightedFragmentBinding.inflate(inflater).also { binding ->
            this.binding = binding
            binding.lifecycleOwner = viewLifecycleOwner
            binding.setViewModel(viewModel)
        }.let {
            binding.root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /**
         * Setup views and observe data
         */
        setupRecyclerView()
        // Runs after setupRecyclerView so the adapter exists before the first response is handled.
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.response.observe(viewLifecycleOwner) {
            handleResult(this@EventHighlightedFragment, it)
        }
    }

    private fun setupRecyclerView() {
        adapter = EventClickAdapter(requireContext(), this)

        binding.recyclerView.also {
            it.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
            it.adapter = adapter
        }
    }

    private fun showItems(list: List<EventHighlightedModel>) {
        binding.eventHighlightedViewLoading.root.hide()

        adapter?.setItems(list)
    }

    override fun onEventClick(event: Event) {
        viewModel.selectEvent(event)
    }

    companion object {
        /**
         * Declared in the companion and given the fragment explicitly; it can still reach the
         * private binding and adapter because it sits inside the class.
         */
        private fun handleResult(fragment: EventHighlightedFragment, response: Response<Any>) {
            with(fragment.binding) {
                when (response.status) {
                    Status.LOADING -> {
                        eventHighlightedViewEmpty.root.hide()
                        eventHighlightedViewError.root.hide()

                        eventHighlightedViewLoading.root.show()
                    }
                    Status.SUCCESS -> {
                        eventHighlightedViewLoading.root.hide()

                        // Data that is not a PagedList yields an empty list, and items that are
                        // not Event are dropped; for example, three items of which one is not an
                        // Event produce two models.
                        val list = (response.data as? PagedList<*>)?.items?.mapNotNull { it as? Event }?.map {
                            EventHighlightedModel(it, fragment)
                        } ?: emptyList()

                        fragment.showItems(list)
                    }
                    Status.EMPTY_RESPONSE -> {
                        eventHighlightedViewLoading.root.hide()

                        eventHighlightedViewEmpty.root.show()

                        // Hides the fragment's whole root view, not only the list, in addition to
                        // clearing the adapter below.
                        root.hide()

                        fragment.adapter?.setItems(emptyList())
                    }
                    // The adapter keeps whatever items it already had, so an error after a success
                    // leaves the earlier list in place beside the error view.
                    Status.ERROR -> {
                        eventHighlightedViewLoading.root.hide()
                        eventHighlightedViewError.root.show()
                    }
                    else -> {}
                }
            }
        }
    }
}
