/*
 * Holds the state for an event's transaction list, a ticket's buyer list and transaction
 * cancellation, each published to observers as loading, empty, success or error through LiveData.
 * Transaction pages are fetched on the IO dispatcher, and the paging metadata returned by each
 * successful fetch decides the offset of the next request. At most one transaction request runs at
 * a time: a full reload cancels the running one, while loading more waits for it. initWithTicket
 * must run before loadBuyerInfoList, because the buyer load reads the view mode and the ticket it
 * sets.
 */
package br.com.velrerix.presentation.event.pages.transaction_list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.binding.RetryClickListener
import app.paging.PageMeta
import app.usecase3.CancelEventUseCase
import app.usecase3.GetEventItemsUseCase
import app.usecase3.GetEventTransactionsUseCase
import br.com.velrerix.common.model.Result
import data.response.Response
import event.model.EventTicketBuyerInfo
import br.com.velrerix.presentation.event.model.EventTicketModel
import event.model.EventTransactionOutput
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.abs

class EventTransactionListViewModel(
    private val listBuyerInfoUseCase: GetEventItemsUseCase,
    private val listTransactionUseCase: GetEventTransactionsUseCase,
    private val cancelEventTransactionUseCase: CancelEventUseCase,
) : ViewModel(), RetryClickListener {
    /**
     * Stays null until initWithTicket runs; while null, buyer items are requested with id 0.
     */
    private var eventTicket: EventTicketModel? = null

    /**
     * Typed as Any because it carries either the page data or an empty string after a later page
     * fails.
     */
    private val transactionListResponse = MutableLiveData<Response<Any>>()
    val transactionListResponseLiveData: LiveData<Response<Any>> = transactionListResponse

    private val buyerInfoListResponse = MutableLiveData<Response<List<EventTicketBuyerInfo>>>()
    val buyerInfoListLiveData: LiveData<Response<List<EventTicketBuyerInfo>>>
        get() = buyerInfoListResponse

    private val cancelTransactionResponse = MutableLiveData<Response<Any>>()
    val cancelTransactionLiveData: LiveData<Response<Any>> = cancelTransactionResponse

    /**
     * Read inside the buyer-list coroutine, so using it before initWithTicket throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewMode: EventTicketViewMode

    /**
     * Replaced by the server's page metadata after each successful fetch and left unchanged on
     * failure.
     */
    var pagination = createInitialPagination()
        private set

    private var transactionJob: Job? = null

    enum class EventTicketViewMode {
        SOLO, TICKET_LIST
    }

    /**
     * Offset starts one page below zero, so offset plus limit gives 0 for the first request (-10 +
     * 10 = 0).
     */
    fun createInitialPagination() =
        PageMeta(offset = -10, limit = 10, total = 0, next = null)

    private suspend fun getTransactionList(offset: Long, limit: Long) {
        when (val response = listTransactionUseCase.getEventTransactionPage(limit.toInt(), offset.toInt())) {
            is Result.Success -> {
                // The next page's offset is derived from this metadata, not counted locally.
                this.pagination = response.data.meta
                if (response.data.items.isEmpty() && offset == 0L) transactionListResponse.postValue(
                    Response.empty()) else transactionListResponse.postValue(
                    Response.success(response.data))
            }
            is Result.Error -> {
                // Only a failure on the first page is reported as an error
                if (pagination.offset != createInitialPagination().offset) {
                    // A non-initial offset means an earlier page already succeeded, so this
                    // failure is posted as success with an empty string.
                    transactionListResponse.postValue(Response.success(""))
                } else {
                    transactionListResponse.postValue(Response.error(Throwable(response.errorMessage)))
                }
            }
        }
    }

    fun loadBuyerInfoList() {
        // Loading goes to both the ticket's LiveData and this ViewModel's, whatever the view mode;
        // only the result below is routed by mode.
        eventTicket?.buyerInfoListResponse?.postValue(Response.loading())
        buyerInfoListResponse.postValue(Response.loading())

        viewModelScope.launch {
            when (val response = listBuyerInfoUseCase.getEventItems(eventTicket?.entity?.id ?: 0)) {
                is Result.Success -> {
                    val responseValue = if (response.data.isEmpty()) {
                        Response.empty()
                    } else {
                        Response.success(response.data)
                    }

                    // SOLO results go to the ticket's own LiveData; TICKET_LIST results go to
                    // buyerInfoListLiveData.
                    if (viewMode == EventTicketViewMode.SOLO) {
                        eventTicket?.buyerInfoListResponse?.postValue(responseValue)
                    } else {
                        buyerInfoListResponse.postValue(responseValue)
                    }
                }
                is Result.Error -> {
                    if (viewMode == EventTicketViewMode.SOLO) {
                        eventTicket?.buyerInfoListResponse?.postValue(Response.error(Throwable("")))
                    } else {
                        buyerInfoListResponse.postValue(Response.error(Throwable("")))
                    }
                }
            }
        }
    }

    /**
     * The offset is read only when the fetch starts, so a queued request sees the metadata from
     * the page before it. For example, after a page with offset 0 and limit 10, it asks for offset
     * 10.
     */
    fun loadMoreTransactions() {
        if (transactionJob?.isActive == true) {
            // Wait for the running request before asking for the next page
            val previousJob = transactionJob
            transactionJob = viewModelScope.launch {
                previousJob?.join()
                withContext(Dispatchers.IO) {
                    getTransactionList(pagination.offset + pagination.limit, pagination.limit)
                }
            }.also { queuedJob ->
                queuedJob.invokeOnCompletion { cause -> if (cause != null) previousJob?.cancel() }
            }
        } else {
            transactionJob?.cancel()
            transactionJob = viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    getTransactionList(pagination.offset + pagination.limit, pagination.limit)
                }
            }
        }
    }

    fun loadTransactions() {
        // The reset comes before the cancel, so a restart always begins at the first page.
        pagination = createInitialPagination()
        transactionListResponse.postValue(Response.loading())
        // Cancelling the running request keeps an older page from landing after the reset.
        transactionJob?.cancel()
        transactionJob = viewModelScope.launch(Dispatchers.IO) {
            getTransactionList(
                pagination.offset + abs(pagination.offset),
                pagination.limit
            )
        }
    }

    /**
     * Sets the mode and ticket before loading, because loadBuyerInfoList reads both.
     */
    fun initWithTicket(
        eventTicketModel: EventTicketModel,
        viewMode: EventTicketViewMode = EventTicketViewMode.SOLO
    ) {
        this.viewMode = viewMode
        eventTicket = eventTicketModel
        loadBuyerInfoList()
    }

    override fun onRetryClick() {
        // A retry restarts from the first page rather than the failed one.
        loadTransactions()
    }

    fun cancelTransaction(eventTicketTransaction: EventTransactionOutput) {
        cancelTransactionResponse.postValue(Response.loading())
        viewModelScope.launch {
            // Only the result type matters: success posts an empty string, and failure posts an
            // error with an empty message.
            when (cancelEventTransactionUseCase.cancelEventTransaction(eventTicketTransaction.id)) {
                is Result.Success -> cancelTransactionResponse.postValue(Response.success(""))
                is Result.Error -> cancelTransactionResponse.postValue(Response.error(Throwable("")))
            }
        }
    }
}
