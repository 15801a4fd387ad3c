package app.repository

import app.paging.PagedList
import br.com.velrerix.common.model.Result
import event.model.Event
import event.model.EventCategory
import event.model.EventTicketBuyerInfo
import event.model.EventTicketFile
import event.model.EventTicketInfoFieldFileSubmit
import event.model.EventTransactionInput
import event.model.EventTransactionOutput
import java.util.Date

interface EventRepository {
    /**
     * Returns buyer info records for the given eventId.
     */
    suspend fun getEventTypes(eventId: Int): Result<List<EventTicketBuyerInfo>>
    suspend fun createEvent(eventTicketInfoFieldFileSubmit: EventTicketInfoFieldFileSubmit): Result<EventTicketFile>
    suspend fun updateEvent(input: EventTransactionInput): Result<EventTransactionOutput>
    /**
     * page and limit are required; every other filter is nullable. There are separate from and to
     * bounds for both the start and end dates.
     */
    suspend fun searchEvents(
        page: Int,
        limit: Int,
        hasMedia: Boolean?,
        isFree: Boolean?,
        isOnline: Boolean?,
        startFrom: Date?,
        startTo: Date?,
        endFrom: Date?,
        endTo: Date?,
        isFeatured: Boolean?,
        isPublished: Boolean?,
        categoryId: List<Int>?,
        hasTickets: Boolean?,
        hasDownloads: Boolean?,
        hasAudio: Boolean?,
        updatedAt: Date?,
        isActive: Boolean?,
        isVisible: Boolean?,
        isSoldOut: Boolean?,
        query: String?
    ): Result<PagedList<Event>>

    suspend fun getCategoryList(): Result<PagedList<EventCategory>>
    suspend fun getEvent(id: Int): Result<Event>
    /**
     * Returns a paged list of transactions from the page and limit given.
     */
    suspend fun getEventTransactionList(page: Int, limit: Int): Result<PagedList<EventTransactionOutput>>
    /**
     * A Unit value means the cancel call succeeded with nothing to return.
     */
    suspend fun postCancelEventTransaction(id: Int): Result<Unit>
}
