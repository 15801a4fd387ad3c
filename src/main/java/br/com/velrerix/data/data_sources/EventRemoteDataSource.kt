/*
 * Declares the suspend-only contract that the data layer uses to reach the event backend. It
 * covers reading events, tickets, transactions and categories, and submitting transactions,
 * cancellations and ticket info-field files. Every call must run inside a coroutine. Most calls
 * hand back an already parsed network model, but the ticket buyer info call returns the whole
 * Retrofit Response, and the no-payment and cancel calls return nothing.
 */
package br.com.velrerix.data.data_sources

import br.com.velrerix.data.network.model.base.PagedListResponse
import br.com.velrerix.data.network.model.event.EventCategoryResponse
import br.com.velrerix.data.network.model.event.EventResponse
import br.com.velrerix.data.network.model.event.EventTicketInfoFieldFileRequest
import br.com.velrerix.data.network.model.event.EventTicketInfoFieldFileResponse
import br.com.velrerix.data.network.model.event.EventTicketResponse
import br.com.velrerix.data.network.model.event.EventTransactionRequest
import br.com.velrerix.data.network.model.event.EventTransactionRequestResponse
import br.com.velrerix.data.network.model.event.EventTransactionResponse
import retrofit2.Response

internal interface EventRemoteDataSource {
    suspend fun getEvent(id: Int): EventResponse
    /**
     * Only offset and limit are required, and every filter after them is nullable. Overrides bind
     * by position, so the implementation forwards these values to the service in exactly this
     * order. Reordering or inserting a parameter here changes which service argument each value
     * fills.
     */
    suspend fun getEventList(
        offset: Int,
        limit: Int,
        isLive: Boolean?,
        showOnApp: Boolean?,
        isRegistered: Boolean?,
        startDateGte: String?,
        startDateLte: String?,
        endDateGte: String?,
        limitDateGte: String?,
        isHighlighted: Boolean?,
        payToParticipate: Boolean?,
        categoriesFilter: String?,
        hasTickets: Boolean?,
        hasFreeTickets: Boolean?,
        isSubscriptionActive: Boolean?,
        day: String?,
        thisWeek: Boolean?,
        thisMonth: Boolean?,
        agendaEnabled: Boolean?,
        orderBy: String?,
    ): PagedListResponse<EventResponse>
    /**
     * Returns the Retrofit Response instead of its body, so callers can read the status and
     * headers. The implementation still throws on any non-2xx status before returning it.
     */
    suspend fun getEventTicketBuyerInfoList(id: Int): Response<EventTicketResponse>
    suspend fun postEventTransaction(eventTransactionRequest: EventTransactionRequest): EventTransactionRequestResponse
    /**
     * Produces no value: returning normally is the only success signal.
     */
    suspend fun postEventTransactionWithNoPayment(eventTransactionRequest: EventTransactionRequest)
    suspend fun getEventTicketList(page: Int, pageSize: Int): PagedListResponse<EventTicketResponse>
    suspend fun getEventTransactionList(page: Int, pageSize: Int): PagedListResponse<EventTransactionResponse>
    suspend fun postCancelEventTransaction(id: Int)
    suspend fun postEventTicketInfoFieldFile(eventTicketInfoFieldFileRequest: EventTicketInfoFieldFileRequest): EventTicketInfoFieldFileResponse
    suspend fun getCategoryList(): PagedListResponse<EventCategoryResponse>
}
