/*
 * fetchData runs once at construction and again on each retry. It posts loading, then posts empty,
 * success or error from Dispatchers.IO. Navigation is a separate LiveData: it starts at IDLE, and
 * each tap posts a new EventListFragmentEvent that names the target and, for a detail, the event.
 * Both are written with postValue, so they may be set from any thread.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.binding.RetryClickListener
import br.com.velrerix.common.model.Result
import br.com.velrerix.domain.usecase.event.ListEventUseCase
import br.com.velrerix.presentation.event.fragments.event_list.EventListFragmentEvent
import br.com.velrerix.presentation.event.fragments.event_list.EventListFragmentNavigationOptions
import br.com.velrerix.presentation.event.pages.filter.EventFilter
import br.com.velrerix.presentation.event.pages.filter.EventFilterType
import data.response.Response
import event.model.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The hub's carousel: the highlighted events that have not ended yet, soonest first (one page of 15),
 * shared by the hub and its highlighted fragment; a tap on an event asks for its detail, a tap on
 * the carousel's header for the full list.
 */
class EventHighlightedViewModel(private val listEventUseCase: ListEventUseCase) : ViewModel(), RetryClickListener {

    /**
     * Holds one of loading, empty, success (with the page) or error, in the last state posted.
     */
    private val responseState = MutableLiveData<Response<Any>>()
    val response: LiveData<Response<Any>> = responseState

    /**
     * Starts at IDLE with no event, so observers get a value before any tap.
     */
    private val navigationState = MutableLiveData(EventListFragmentEvent(EventListFragmentNavigationOptions.IDLE, null))
    val navigation: LiveData<EventListFragmentEvent> = navigationState

    init {
        fetchData()
    }

    fun fetchData() {
        // postValue delivers only the last of several values posted before the main thread runs,
        // so a fast result can replace loading unseen.
        responseState.postValue(Response.loading())
        viewModelScope.launch(Dispatchers.IO) {
            val filters = listOf(
                EventFilter(null, null, EventFilterType.HIGHLIGHTED),
                EventFilter(null, null, EventFilterType.NEXT),
            )
            // Only the first page of PAGE_SIZE items, from offset 0, is asked for. A success with
            // no items becomes the empty state, and an error message is wrapped in a Throwable.
            when (val result = listEventUseCase.listEvents(PAGE_SIZE, 0, filters)) {
                is Result.Success ->
                    responseState.postValue(if (result.data.items.isEmpty()) Response.empty() else Response.success(result.data))
                is Result.Error -> responseState.postValue(Response.error(Throwable(result.errorMessage)))
            }
        }
    }

    /**
     * A retry runs the whole fetch again, posting loading first.
     */
    override fun onRetryClick() {
        fetchData()
    }

    fun selectEvent(event: Event) {
        navigationState.postValue(EventListFragmentEvent(EventListFragmentNavigationOptions.EVENT_DETAIL, event))
    }

    fun onContainerClick() {
        navigationState.postValue(EventListFragmentEvent(EventListFragmentNavigationOptions.EVENT_LIST, null))
    }

    companion object {
        const val PAGE_SIZE = 15L
    }
}
