/*
 * Drives ListEventUseCase.listEvents against a FakeRepository that records each getEventList call
 * as a Search. Only the arguments the assertions read are kept. A refused mix must return a
 * Result.Error carrying the use case's message and leave searches empty. An accepted mix must make
 * exactly one search whose flags follow the chosen filters.
 */
package br.com.velrerix.domain.usecase.event

import app.paging.PageMeta
import app.paging.PagedList
import app.repository.EventRepository
import br.com.velrerix.common.model.Result
import br.com.velrerix.presentation.event.pages.filter.EventFilter
import br.com.velrerix.presentation.event.pages.filter.EventFilterType
import event.model.Event
import event.model.EventCategory
import event.model.EventTicket
import event.model.EventTicketBuyerInfo
import event.model.EventTicketFile
import event.model.EventTicketInfoFieldFileSubmit
import event.model.EventTransactionInput
import event.model.EventTransactionOutput
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Date

/** ListEventUseCase refuses two date filters or two type filters, and otherwise searches with the chosen ones. */
class ListEventUseCaseTest {
    /**
     * Keeps the offset, the limit and the few filter-driven arguments the assertions read; the
     * date arguments and other flags are dropped.
     */
    private class Search(val offset: Int, val limit: Int, val isLive: Boolean?, val categories: List<Int>?, val hasFreeTickets: Boolean?, val thisWeek: Boolean?, val orderBy: String?)

    private class FakeRepository : EventRepository {
        val searches = mutableListOf<Search>()
        override suspend fun getEventList(
            offset: Int, limit: Int, isLive: Boolean?, showOnApp: Boolean?, isRegistered: Boolean?,
            startDateGte: Date?, startDateLte: Date?, endDateGte: Date?, limitDateGte: Date?,
            isHighlighted: Boolean?, payToParticipate: Boolean?, categoriesFilter: List<Int>?,
            hasTickets: Boolean?, hasFreeTickets: Boolean?, isSubscriptionActive: Boolean?, day: Date?,
            thisWeek: Boolean?, thisMonth: Boolean?, agendaEnabled: Boolean?, orderBy: String?,
        ): Result<PagedList<Event>> {
            searches += Search(offset, limit, isLive, categoriesFilter, hasFreeTickets, thisWeek, orderBy)
            // Answers with an empty page that echoes the offset and limit, so an accepted search
            // can end in Result.Success.
            return Result.Success(PagedList(PageMeta(limit.toLong(), null, offset.toLong(), 0), emptyList()))
        }
        /**
         * Every other repository call throws, so the test fails if listEvents uses anything but
         * getEventList.
         */
        override suspend fun getEventTicketBuyerInfoList(ticketId: Int): Result<List<EventTicketBuyerInfo>> = error("not used")
        override suspend fun postEventTicketInfoFieldFile(eventTicketInfoFieldFileSubmit: EventTicketInfoFieldFileSubmit): Result<EventTicketFile> = error("not used")
        override suspend fun postEventTransaction(eventTransactionInput: EventTransactionInput): Result<EventTransactionOutput> = error("not used")
        override suspend fun getCategoryList(): Result<PagedList<EventCategory>> = error("not used")
        override suspend fun getEvent(id: Int): Result<Event> = error("not used")
        override suspend fun getEventTicketList(offset: Int, limit: Int): Result<PagedList<EventTicket>> = error("not used")
        override suspend fun getEventTransactionList(page: Int, limit: Int): Result<PagedList<EventTransactionOutput>> = error("not used")
        override suspend fun postCancelEventTransaction(id: Int): Result<Unit> = error("not used")
    }

    /**
     * EventFilter takes id, name and type in that order. The id matters for CATEGORY, and the name
     * carries the text of a DATE filter.
     */
    private fun filter(type: EventFilterType, id: Int? = null, name: String? = null) = EventFilter(id, name, type)

    @Test
    fun twoDateFiltersAreRefusedWithoutSearching() = runBlocking {
        val repository = FakeRepository()
        // TODAY and DATE both count as date filters. The check must run before the repository is
        // called, as the empty searches list proves.
        val result = ListEventUseCase(repository).listEvents(
            15, 0, mutableListOf(filter(EventFilterType.TODAY), filter(EventFilterType.DATE, name = "10/03/2026"))
        )
        assertEquals("Mais de um filtro de data selecionado.", (result as Result.Error).errorMessage)
        assertTrue(repository.searches.isEmpty())
    }

    @Test
    fun twoTypeFiltersAreRefusedWithoutSearching() = runBlocking {
        val repository = FakeRepository()
        // FREE_TO_PARTICIPATE and PAY_TO_PARTICIPATE both count as type filters, so choosing both
        // is refused.
        val result = ListEventUseCase(repository).listEvents(
            15, 0, mutableListOf(filter(EventFilterType.FREE_TO_PARTICIPATE), filter(EventFilterType.PAY_TO_PARTICIPATE))
        )
        assertEquals("Mais de um filtro de tipo selecionado.", (result as Result.Error).errorMessage)
        assertTrue(repository.searches.isEmpty())
    }

    @Test
    fun oneFilterOfEachKindSearchesWithThem() = runBlocking {
        val repository = FakeRepository()
        // The limit comes before the offset here: 15, 30 becomes offset 30 and limit 15 in the
        // search.
        val result = ListEventUseCase(repository).listEvents(
            15, 30,
            mutableListOf(
                filter(EventFilterType.THIS_WEEK), filter(EventFilterType.FREE_TO_PARTICIPATE),
                filter(EventFilterType.CATEGORY, id = 4), filter(EventFilterType.CATEGORY, id = 9),
                filter(EventFilterType.NEXT),
            )
        )
        assertTrue(result is Result.Success)
        val search = repository.searches.single()
        assertEquals(30 to 15, search.offset to search.limit)
        // Two CATEGORY filters are no conflict; their ids are collected in filter order.
        assertEquals(listOf(4, 9), search.categories)
        assertEquals(true, search.hasFreeTickets)
        assertEquals(true, search.thisWeek)
        // Without an INCLUDE_LIVE filter, live events are excluded by sending false.
        assertEquals(false, search.isLive)
        assertEquals("start", search.orderBy)
        // INCLUDE_LIVE lifts the live restriction by sending null rather than true.
        ListEventUseCase(repository).listEvents(15, 0, mutableListOf(filter(EventFilterType.INCLUDE_LIVE)))
        assertNull(repository.searches.last().isLive)
    }
}
