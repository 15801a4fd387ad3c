/*
 * Retrofit suspend calls for events on relative v2 paths, each returning the raw Response.
 * getEventList, getEventTicketList and getEventTransactionList page by offset and limit.
 * getEventList and getEventTicketList take offset first, while getEventTransactionList takes limit
 * first, so positional arguments must follow each signature. A purchase sends the same
 * EventTransactionRequest either to postEventTransaction or, for free tickets, to
 * postEventTransactionWithNoPayment.
 */
package br.com.velrerix.data.network.service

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
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Events, their categories, ticket purchases and tickets. Dates in answers are
 * yyyy-MM-ddTHH:mm:ss with no zone; date filters are sent as the repository formats them.
 */
interface EventService {
    /**
     * One event by id, in the same model as the items of getEventList.
     */
    @GET("api/v2/event/{event_id}/")
    suspend fun getEvent(
        @Path("event_id") id: Int,
    ): Response<EventResponse>

    /**
     * Every null filter is left out of the query.
     */
    @GET("api/v2/event/")
    suspend fun getEventList(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("is_live") isLive: Boolean?,
        @Query("show_on_app") showOnApp: Boolean?,
        @Query("is_registered") isRegistered: Boolean?,
        @Query("start__gte") startDateGte: String?,
        @Query("start__lte") startDateLte: String?,
        @Query("end__gte") endDateGte: String?,
        @Query("limit_date__gte") limitDateGte: String?,
        @Query("is_highlighted") isHighlighted: Boolean?,
        @Query("pay_to_participate") payToParticipate: Boolean?,
        @Query("categories__in") categoriesFilter: String?,
        @Query("has_tickets") hasTickets: Boolean?,
        @Query("has_free_tickets") hasFreeTickets: Boolean?,
        @Query("is_subscription_active") isSubscriptionActive: Boolean?,
        @Query("day") day: String?,
        @Query("this_week") thisWeek: Boolean?,
        @Query("this_month") thisMonth: Boolean?,
        @Query("agenda_enabled") agendaEnabled: Boolean?,
        @Query("order_by") orderBy: String?,
    ): Response<PagedListResponse<EventResponse>>

    /**
     * Sends no offset or limit, so the answer is the server's default page of categories.
     */
    @GET("api/v2/event_category/")
    suspend fun getCategoryList(): Response<PagedListResponse<EventCategoryResponse>>

    /**
     * One page of tickets; offset 20 with limit 10 asks for items 21 to 30.
     */
    @GET("api/v2/event_ticket/")
    suspend fun getEventTicketList(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): Response<PagedListResponse<EventTicketResponse>>

    /**
     * One ticket with the answers given for it (additional_infos).
     */
    @GET("api/v2/event_ticket/{ticket_id}/")
    suspend fun getEventTicketInfo(
        @Path("ticket_id") id: Int,
    ): Response<EventTicketResponse>

    /**
     * The answer model, EventTransactionRequestResponse, is not the EventTransactionResponse that
     * getEventTransactionList returns.
     */
    @POST("api/v2/event_transaction/")
    suspend fun postEventTransaction(
        @Body request: EventTransactionRequest,
    ): Response<EventTransactionRequestResponse>

    /**
     * A purchase of free tickets: no payment is made and the answer carries nothing the app uses.
     */
    @POST("api/v2/event_transaction/free/")
    suspend fun postEventTransactionWithNoPayment(
        @Body request: EventTransactionRequest,
    ): Response<Unit>

    /**
     * Here limit comes before offset, the reverse of getEventList and getEventTicketList.
     */
    @GET("api/v2/event_transaction/")
    suspend fun getEventTransactionList(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
    ): Response<PagedListResponse<EventTransactionResponse>>

    /**
     * The body is read as Unit, so only the Response status tells the caller whether the cancel
     * went through.
     */
    @POST("api/v2/event_transaction/{transaction_id}/cancel/")
    suspend fun postCancelEventTransaction(
        @Path("transaction_id") id: Int,
    ): Response<Unit>

    @POST("api/v2/event_ticket_info_field_file/")
    suspend fun postEventTicketInfoFieldFile(
        @Body request: EventTicketInfoFieldFileRequest,
    ): Response<EventTicketInfoFieldFileResponse>
}
