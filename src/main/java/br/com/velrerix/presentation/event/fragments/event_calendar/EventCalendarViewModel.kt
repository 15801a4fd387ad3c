/*
 * Loads a paged list of calendar events for the month held in monthField through ListEventUseCase
 * and publishes each stage as a Resource on eventState. fetchData and loadMore each start a
 * coroutine kept in job, and both run requestEventList. requestEventList builds the month and
 * agenda filters, calls the use case, saves the returned page metadata in pageInfo and posts the
 * outcome. loadMore computes its range from pageInfo, so it relies on an earlier successful
 * request. Clicking an item posts a NavigationEvent on navigation.
 */
package br.com.velrerix.presentation.event.fragments.event_calendar

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.binding.RetryClickListener
import app.scroll.NavigationRequest as NavigationEvent
import app.paging.PageMeta
import app.paging.PagedList
import br.com.velrerix.common.model.Result
import br.com.velrerix.domain.usecase.event.ListEventUseCase
import br.com.velrerix.presentation.event.pages.calendar.EventCalendarNavigationOptions
import br.com.velrerix.presentation.event.pages.filter.EventFilter
import br.com.velrerix.presentation.event.pages.filter.EventFilterType
import data.response.Resource
import event.model.Event
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EventCalendarViewModel(
    private val eventUseCase: ListEventUseCase
) : ViewModel(), RetryClickListener {

    /**
     * Starts as Idle. Every update uses postValue, so results from IO threads reach observers on
     * the main thread, and when several values are posted in quick succession only the latest may
     * be delivered.
     */
    private val eventStateSource = MutableLiveData<Resource<PagedList<Event>>>(Resource.Idle())
    val eventState = eventStateSource as LiveData<Resource<PagedList<Event>>>

    val monthField = ObservableField(currentMonth())

    /**
     * Copied once from monthField at construction. Later changes to monthField do not update it,
     * and requestEventList reads monthField rather than this.
     */
    var month = monthField.get() ?: 0

    /**
     * Replaced with the response meta after each successful request.
     */
    var pageInfo: PageMeta = PageMeta(15, null, 0, 0)
        private set

    private var job: Job? = null

    private val navigationSource = MutableLiveData<NavigationEvent>()
    val navigation: LiveData<NavigationEvent>
        get() = navigationSource

    /**
     * Event that occurs when an item is clicked.
     */
    fun onEventItemClick(event: Event) {
        navigate(EventCalendarNavigationOptions.EVENT_DETAIL, event)
    }

    /**
     * Event that occurs when the user clicks the retry button.
     */
    override fun onRetryClick() {
        fetchData()
    }

    /**
     * Fetches data.
     */
    fun fetchData() {
        eventStateSource.postValue(Resource.Processing())

        // Cancels any fetch or page load still running, so the new request takes its place.
        job?.cancel()
        job = viewModelScope.launch(Dispatchers.IO) {
            val startDate = 15L
            val endDate = 0L

            requestEventList(startDate, endDate)
        }
    }

    /**
     * Get current month.
     */
    private fun currentMonth() = Date().month

    /**
     * Gets a list of events from the month.
     */
    private suspend fun requestEventList(startDate: Long, endDate: Long) {
        // Reads the current monthField value and falls back to 0 when it is empty.
        val filters = listOf(
            EventFilter(monthField.get() ?: 0, null, EventFilterType.FROM_MONTH),
            EventFilter(0, null, EventFilterType.AGENDA_ENABLED)
        )

        when (val result = eventUseCase.listEvents(startDate, endDate, filters)) {
            is Result.Success -> {
                val response = result.data

                pageInfo = response.meta

                eventStateSource.postValue(Resource.Processed(response))
            }
            is Result.Error -> {
                // Posts an empty message. Any other result type posts nothing, which leaves the
                // state at Processing.
                eventStateSource.postValue(Resource.Error(""))
            }
            else -> {}
        }
    }

    /**
     * Load more data with pagination.
     */
    fun loadMore() {
        // While a request is running, the new job joins it first, so pageInfo holds that request's
        // result before the range is computed. For example, with limit 15 and offset 0, startDate
        // is 15 and endDate is 15.
        if (job?.isActive == true) {
            // Waits for the running request before asking for the next page.
            val previous = job
            job = viewModelScope.launch {
                previous?.join()
                withContext(Dispatchers.IO) {
                    val startDate = pageInfo.limit
                    val endDate = pageInfo.offset + pageInfo.limit

                    requestEventList(startDate, endDate)
                }
            }
            // If the chained job fails or is cancelled, the job it was waiting on is cancelled
            // too.
            job?.invokeOnCompletion { if (it != null) previous?.cancel() }
            return
        }

        job?.cancel()
        job = viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val startDate = pageInfo.limit
                val endDate = pageInfo.offset + pageInfo.limit

                requestEventList(startDate, endDate)
            }
        }
    }

    /**
     * Navigate to another page.
     */
    private fun navigate(action: EventCalendarNavigationOptions, data: Any?) {
        // Using postValue lets this be called from any thread.
        navigationSource.postValue(NavigationEvent(action, data))
    }
}
