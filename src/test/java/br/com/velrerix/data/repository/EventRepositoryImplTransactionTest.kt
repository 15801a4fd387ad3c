/*
 * Builds EventRepositoryImpl with a recording FakeRemote, the real transaction request mappers and
 * a local payment mapper; every other mapper throws if it is used. Each test posts the same two
 * tickets and inspects the request the remote captured. With a null payment, the request must go
 * only to postEventTransactionWithNoPayment and the result id is expected to be 0. With a payment,
 * it must go only to postEventTransaction, and the id comes from that call's response.
 */
package br.com.velrerix.data.repository

import app.event.mapper.EventTransactionRequestMapper
import app.event.mapper.EventTransactionRequestResponseMapper
import app.event.mapper.TicketAdditionalInfoRequestMapper
import app.event.mapper.TicketRequestMapper
import app.mapper2.ListMapperImpl
import app.mapper2.Mapper
import app.mapper2.NullableMapper
import br.com.velrerix.common.model.Result
import br.com.velrerix.data.data_sources.EventRemoteDataSource
import br.com.velrerix.data.network.model.base.PagedListResponse
import br.com.velrerix.data.network.model.event.EventCategoryResponse
import br.com.velrerix.data.network.model.event.EventResponse
import br.com.velrerix.data.network.model.event.EventTicketInfoFieldFileRequest
import br.com.velrerix.data.network.model.event.EventTicketInfoFieldFileResponse
import br.com.velrerix.data.network.model.event.EventTicketResponse
import br.com.velrerix.data.network.model.event.EventTransactionRequest
import br.com.velrerix.data.network.model.event.EventTransactionRequestResponse
import br.com.velrerix.data.network.model.event.EventTransactionResponse
import br.com.velrerix.data.network.model.event.EventTransactionTicketAdditionalInfoRequest
import br.com.velrerix.data.network.model.paymentnew.PaymentDataRequest
import br.com.velrerix.domain.model.currency.Currency
import br.com.velrerix.domain.model.currency.Money
import event.model.EventTransactionInput
import event.model.EventTransactionTicketAdditionalInfoInput
import event.model.EventTransactionTicketInput
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import payment2.PaymentRequest
import retrofit2.Response

/** The transaction request carries one entry per ticket with the attendee's answers, to the paid or the free endpoint. */
class EventRepositoryImplTransactionTest {
    /**
     * Records each request by endpoint, in paid or free, so a test can prove which endpoint was
     * used and that the other was not. Every other member throws, so any unexpected call fails the
     * test.
     */
    private class FakeRemote : EventRemoteDataSource {
        val paid = mutableListOf<EventTransactionRequest>()
        val free = mutableListOf<EventTransactionRequest>()
        override suspend fun postEventTransaction(eventTransactionRequest: EventTransactionRequest): EventTransactionRequestResponse {
            paid += eventTransactionRequest
            // The 41 in this canned response is the id the paid test expects back after
            // EventTransactionRequestResponseMapper.
            return EventTransactionRequestResponse(41, "pix", "pending", null, null, "chave", "qr")
        }
        /**
         * Returns Unit, unlike the paid endpoint, so nothing from this call carries an id.
         */
        override suspend fun postEventTransactionWithNoPayment(eventTransactionRequest: EventTransactionRequest) {
            free += eventTransactionRequest
        }
        override suspend fun getEvent(id: Int): EventResponse = error("not used")
        override suspend fun getEventList(
            offset: Int, limit: Int, isLive: Boolean?, showOnApp: Boolean?, isRegistered: Boolean?, startDateGte: String?,
            startDateLte: String?, endDateGte: String?, limitDateGte: String?, isHighlighted: Boolean?, payToParticipate: Boolean?,
            categoriesFilter: String?, hasTickets: Boolean?, hasFreeTickets: Boolean?, isSubscriptionActive: Boolean?, day: String?,
            thisWeek: Boolean?, thisMonth: Boolean?, agendaEnabled: Boolean?, orderBy: String?,
        ): PagedListResponse<EventResponse> = error("not used")
        override suspend fun getEventTicketBuyerInfoList(id: Int): Response<EventTicketResponse> = error("not used")
        override suspend fun getEventTicketList(page: Int, pageSize: Int): PagedListResponse<EventTicketResponse> = error("not used")
        override suspend fun getEventTransactionList(page: Int, pageSize: Int): PagedListResponse<EventTransactionResponse> = error("not used")
        override suspend fun postCancelEventTransaction(id: Int) = error("not used")
        override suspend fun postEventTicketInfoFieldFile(eventTicketInfoFieldFileRequest: EventTicketInfoFieldFileRequest): EventTicketInfoFieldFileResponse = error("not used")
        override suspend fun getCategoryList(): PagedListResponse<EventCategoryResponse> = error("not used")
    }

    /**
     * Maps a PaymentRequest to a PaymentDataRequest using the method, the amount as a Double, the
     * currency's name and the token, with every other field null. A null payment maps to null,
     * which the free test checks as request.payment.
     */
    private val paymentMapper = object : NullableMapper<PaymentRequest, PaymentDataRequest> {
        override fun map(input: PaymentRequest?) = input?.let {
            PaymentDataRequest(it.method, it.value.amount.toDouble(), it.value.currency.name, null, null, null, null, null, null, null, null, null, it.token)
        }
    }

    /**
     * Produces a Mapper for any input and output type that throws on use. It fills constructor
     * slots these tests never reach.
     */
    private fun <I, O> unused() = object : Mapper<I, O> { override fun map(input: I): O = error("not used") }

    /**
     * The arguments are positional, so their order must match EventRepositoryImpl's constructor.
     * Only the request mapper chain and the response mapper do real work.
     */
    private fun repository(remote: FakeRemote) = EventRepositoryImpl(
        remote, object : paging.PagedListMapper<EventResponse, event.model.Event> { override fun map(input: PagedListResponse<EventResponse>) = error("not used") },
        unused(),
        object : paging.PagedListMapper<EventCategoryResponse, event.model.EventCategory> { override fun map(input: PagedListResponse<EventCategoryResponse>) = error("not used") },
        unused(), unused(),
        object : paging.PagedListMapper<EventTicketResponse, event.model.EventTicket> { override fun map(input: PagedListResponse<EventTicketResponse>) = error("not used") },
        EventTransactionRequestMapper(ListMapperImpl(TicketRequestMapper(ListMapperImpl(TicketAdditionalInfoRequestMapper()))), paymentMapper),
        EventTransactionRequestResponseMapper(),
        object : paging.PagedListMapper<EventTransactionResponse, event.model.EventTransactionOutput> { override fun map(input: PagedListResponse<EventTransactionResponse>) = error("not used") },
        unused(),
    )

    /**
     * Ticket 5 has two answers that fill different fields, and ticket 6 has one answer that holds
     * a file path. Together they check that every answer field is carried and that answers stay
     * grouped under their own ticket.
     */
    private val tickets = listOf(
        EventTransactionTicketInput(5, listOf(
            EventTransactionTicketAdditionalInfoInput(11, "Maria Souza", null, null, null),
            EventTransactionTicketAdditionalInfoInput(12, "Outra", null, null, 77),
        )),
        EventTransactionTicketInput(6, listOf(EventTransactionTicketAdditionalInfoInput(13, null, "/api/v2/file/9/", null, null))),
    )

    @Test
    fun freePurchaseSendsEachTicketWithItsAnswersToTheFreeEndpoint() = runBlocking {
        val remote = FakeRemote()
        val result = repository(remote).postEventTransaction(EventTransactionInput("/api/v2/event/3/", tickets, null))

        // If the repository returned an error, the cast to Result.Success throws
        // ClassCastException and the test fails.
        assertEquals(0, (result as Result.Success).data.id)
        // single() also fails if the free endpoint was called more than once.
        val request = remote.free.single()
        assertEquals(emptyList<EventTransactionRequest>(), remote.paid)
        assertEquals("/api/v2/event/3/", request.eventUri)
        assertNull(request.payment)
        assertEquals(listOf(5, 6), request.ticketList.map { it.ticketId })
        // Comparing whole request objects works only if
        // EventTransactionTicketAdditionalInfoRequest compares by value; with reference equality
        // this assertion could never pass.
        assertEquals(
            listOf(
                EventTransactionTicketAdditionalInfoRequest(11, "Maria Souza", null, null, null),
                EventTransactionTicketAdditionalInfoRequest(12, "Outra", null, null, 77),
            ),
            request.ticketList[0].additionalInfoList
        )
        assertEquals("/api/v2/file/9/", request.ticketList[1].additionalInfoList.single().image)
    }

    @Test
    fun paidPurchaseGoesToThePaymentEndpointWithThePayment() = runBlocking {
        val remote = FakeRemote()
        // Money of 80 BRL goes through paymentMapper, but only the method is checked on the
        // captured request.
        val payment = PaymentRequest("pix", Money(80, Currency.BRL), null, null, null, null, null, null, null, null, null)
        val result = repository(remote).postEventTransaction(EventTransactionInput("/api/v2/event/3/", tickets, payment))

        assertEquals(41, (result as Result.Success).data.id)
        assertEquals(emptyList<EventTransactionRequest>(), remote.free)
        assertEquals("pix", remote.paid.single().payment?.method)
        assertEquals(listOf(5, 6), remote.paid.single().ticketList.map { it.ticketId })
    }
}
