/*
 * Loads pages of events through a use case and publishes them as LiveData: a loading, empty,
 * success or error state plus paging metadata. A subclass supplies the initial metadata and may
 * override the default filters, which are always sent ahead of the user's filters. fetchData
 * starts again from the first page with a new filter list, while loadMore and retry reuse the
 * stored filters. Each new request cancels the job still held from the previous one.
 */
package br.com.velrerix.presentation.event.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.binding.RetryClickListener
import br.com.velrerix.common.model.Result
import br.com.velrerix.domain.usecase.event.ListEventUseCase
import br.com.velrerix.presentation.event.fragments.event_list.EventListType
import br.com.velrerix.presentation.event.pages.filter.EventFilter
import br.com.velrerix.presentation.event.pages.filter.EventFilterType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.paging.PageMeta
import data.response.Response

abstract class EventListViewModel(
    private val eventListType: EventListType?,
    private val listEventUseCase: ListEventUseCase,
) :
    ViewModel(), RetryClickListener {

    /**
     * Shared by fetchData and loadMore, so starting either one cancels the other's pending
     * request.
     */
    private var currentJob: Job? = null

    /**
     * Lazy, so the abstract createMeta runs on first access rather than during construction.
     */
    private val meta: LiveData<PageMeta> by lazy { MutableLiveData(createMeta()) }
    private val metaData get() = meta as MutableLiveData<PageMeta>
    @get:JvmName("eventListTypeField")
    private val eventListTypeLiveData: LiveData<EventListType> by lazy { MutableLiveData(eventListType ?: getDefaultEventListType()) }

    @get:JvmName("uiStateField")
    private val uiState: LiveData<Response<Any>> by lazy { MutableLiveData() }
    private val uiStateMutable get() = uiState as MutableLiveData<Response<Any>>
    private var eventFilters: MutableList<EventFilter> = mutableListOf()

    abstract fun createMeta(): PageMeta

    fun getMetaLiveData() = meta

    /**
     * Removal matches by equality; the remaining filters are then fetched again from offset 0.
     */
    fun removeFilter(item: EventFilter) {
        eventFilters.remove(item)
        fetchData(eventFilters)
    }

    override fun onRetryClick() {
        fetchData(eventFilters)
    }

    fun loadMore() {
        // Unlike fetchData, no loading state is posted here, and if no metadata is set nothing is
        // requested.
        currentJob?.cancel()
        currentJob = viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // The next page starts right after the current one
                getMetaLiveData().value?.let {
                    // With limit 15 and offset 30, this asks for 15 items at offset 45.
                    getEventList(it.limit, it.offset + it.limit)
                }
            }
        }
    }

    fun fetchData(eventFilterList: List<EventFilter>) {
        uiStateMutable.postValue(Response.loading())
        currentJob?.cancel()
        currentJob = viewModelScope.launch(Dispatchers.IO) {
            // Stored before the call, so getEventList and later retries or loadMore calls use this
            // list.
            eventFilters = eventFilterList.toMutableList()
            getEventList(15L, 0)
        }
    }

    fun getUiState(): LiveData<Response<Any>> = uiState

    private suspend fun getEventList(limit: Long, offset: Long) {
        // A new list on each call, so appending the user's filters leaves the defaults untouched.
        val defaultFilters = createDefaultFilters().toMutableList()
        defaultFilters.addAll(eventFilters)
        when (val result = listEventUseCase.listEvents(limit, offset, defaultFilters)) {
            is Result.Success -> {
                val response = result.data
                metaData.postValue(response.meta)
                // An empty first page yields the empty state instead of success.
                if (response.items.isEmpty() && offset == 0L) {
                    uiStateMutable.postValue(Response.empty())
                } else {
                    uiStateMutable.postValue(Response.success(response))
                }
            }
            is Result.Error -> {
                uiStateMutable.postValue(Response.error(Throwable(result.errorMessage)))
            }
        }
    }

    private fun getDefaultEventListType(): EventListType = EventListType.ALL_EVENTS

    fun getEventListTypeLiveData(): LiveData<EventListType> = eventListTypeLiveData

    open fun createDefaultFilters(): List<EventFilter> = listOf(
        EventFilter(null, null, EventFilterType.NEXT)
    )

    fun getEventFilters() = eventFilters

}
