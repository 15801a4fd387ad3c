/*
 * Declares the event contract as suspend calls that all return Result. It lists and fetches events
 * and categories, lists tickets and transactions, submits ticket-field files and transactions,
 * reads a ticket's buyer answers and cancels a transaction. Event and ticket lists page by offset
 * and limit, while the transaction list pages by page number.
 */
package app.repository

import app.paging.PagedList
import br.com.velrerix.common.model.Result
import event.model.Event
import event.model.EventCategory
import event.model.EventTicket
import event.model.EventTicketBuyerInfo
import event.model.EventTicketFile
import event.model.EventTicketInfoFieldFileSubmit
import event.model.EventTransactionInput
import event.model.EventTransactionOutput
import java.util.Date

interface EventRepository {
    /**
     * Returns the answers given for the ticket with the given id.
     */
    suspend fun getEventTicketBuyerInfoList(ticketId: Int): Result<List<EventTicketBuyerInfo>>
    /**
     * Uploads a file answer for a ticket info field and gets it back as an EventTicketFile.
     */
    suspend fun postEventTicketInfoFieldFile(eventTicketInfoFieldFileSubmit: EventTicketInfoFieldFileSubmit): Result<EventTicketFile>
    suspend fun postEventTransaction(eventTransactionInput: EventTransactionInput): Result<EventTransactionOutput>
    /**
     * offset and limit are required; every other filter is nullable and left out when null.
     */
    suspend fun getEventList(
        offset: Int,
        limit: Int,
        isLive: Boolean? = null,
        showOnApp: Boolean? = null,
        isRegistered: Boolean? = null,
        startDateGte: Date? = null,
        startDateLte: Date? = null,
        endDateGte: Date? = null,
        limitDateGte: Date? = null,
        isHighlighted: Boolean? = null,
        payToParticipate: Boolean? = null,
        categoriesFilter: List<Int>? = null,
        hasTickets: Boolean? = null,
        hasFreeTickets: Boolean? = null,
        isSubscriptionActive: Boolean? = null,
        day: Date? = null,
        thisWeek: Boolean? = null,
        thisMonth: Boolean? = null,
        agendaEnabled: Boolean? = null,
        orderBy: String? = null
    ): Result<PagedList<Event>>

    suspend fun getCategoryList(): Result<PagedList<EventCategory>>
    suspend fun getEvent(id: Int): Result<Event>
    suspend fun getEventTicketList(offset: Int, limit: Int): Result<PagedList<EventTicket>>
    /**
     * Pages by page number, unlike getEventTicketList, which takes an offset.
     */
    suspend fun getEventTransactionList(page: Int, limit: Int): Result<PagedList<EventTransactionOutput>>
    /**
     * Returns Result<Unit>, so callers learn only whether the cancel succeeded or failed.
     */
    suspend fun postCancelEventTransaction(id: Int): Result<Unit>
}
