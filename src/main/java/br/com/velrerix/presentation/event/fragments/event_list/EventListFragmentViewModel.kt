/*
 * Adds navigation and a fixed page size to EventListViewModel, which holds the paging, filters and
 * UI state; the fragment reads that state through getData and pages with loadMore.
 */
package br.com.velrerix.presentation.event.fragments.event_list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.paging.PageMeta
import br.com.velrerix.domain.usecase.event.ListEventUseCase
import br.com.velrerix.presentation.event.pages.filter.EventFilter
import br.com.velrerix.presentation.event.viewmodels.EventListViewModel
import data.response.Response
import event.model.Event

/**
 * The event list of the hub (NEXT_EVENTS) and of the list screen (ALL_EVENTS): pages of 15 events
 * from the first, with the filters last sent, and the navigation its rows and filter button ask for.
 */
class EventListFragmentViewModel(
    type: EventListType?,
    listEventUseCase: ListEventUseCase,
) : EventListViewModel(type, listEventUseCase) {

    /**
     * Starts at IDLE so observers always get a non-null value.
     */
    private val navigationState = MutableLiveData(EventListFragmentEvent(EventListFragmentNavigationOptions.IDLE, null))
    val navigation: LiveData<EventListFragmentEvent> = navigationState

    /** The user's filters of the last fetch, handed to the filter screen. */
    val filters: List<EventFilter>
        get() = getEventFilters().toList()

    /**
     * The first page's paging state: 15 per page from offset 0, with no next cursor yet.
     */
    override fun createMeta(): PageMeta = PageMeta(limit = PAGE_SIZE, next = null, offset = 0, total = 0)

    fun retry() = onRetryClick()

    fun getData(): LiveData<Response<Any>> = getUiState()

    fun openFilter() {
        // postValue works from any thread but delivers later on the main thread, and only the last
        // of several quick posts is seen.
        navigationState.postValue(EventListFragmentEvent(EventListFragmentNavigationOptions.EVENT_FILTER, null))
    }

    fun openEvent(event: Event) {
        navigationState.postValue(EventListFragmentEvent(EventListFragmentNavigationOptions.EVENT_DETAIL, event))
    }

    companion object {
        const val PAGE_SIZE = 15L
    }
}
