/*
 * Implements the event data source by delegating each call to the injected Retrofit EventService.
 * Every method follows the same path: await the service call, and throw retrofit2.HttpException
 * when isSuccessful is false, meaning any status outside 200..299. Otherwise it unwraps body()
 * with !!, so a successful response without a body ends in a NullPointerException instead of a
 * value. The service is the only state the class holds.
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
import br.com.velrerix.data.network.service.EventService
import retrofit2.HttpException
import retrofit2.Response

internal class EventRemoteDataSourceImpl(
    private val service: EventService,
) : EventRemoteDataSource {
    override suspend fun getEvent(id: Int): EventResponse {
        val response = service.getEvent(id)

        // HttpException keeps the failed Response, so callers can still read its status code and
        // error body. For example, a 404 for an unknown id reaches the caller this way.
        if (!response.isSuccessful) throw HttpException(response)

        return response.body()!!
    }

    /**
     * These parameter names differ from the interface's, but Kotlin matches overrides by position.
     * The interface's offset arrives as page, limit as pageSize, isLive as isActive, and so on
     * down to orderBy as ordering.
     */
    override suspend fun getEventList(
        page: Int,
        pageSize: Int,
        isActive: Boolean?,
        isUnpublished: Boolean?,
        isCanceled: Boolean?,
        eventWriteOffDateTimeAfter: String?,
        eventSaleStartDateTimeAfter: String?,
        eventSaleStartDateTimeBefore: String?,
        eventSaleEndDateTimeAfter: String?,
        isSaleDetailsPublic: Boolean?,
        isSoldOut: Boolean?,
        soldOutLabel: String?,
        hasTicketTypeAvailable: Boolean?,
        hasActiveTicketType: Boolean?,
        hasTicketsForActiveUser: Boolean?,
        userId: String?,
        canBePurchased: Boolean?,
        isInUserCongregation: Boolean?,
        canBeSeenByVisitor: Boolean?,
        ordering: String?,
    ): PagedListResponse<EventResponse> {
        // Arguments are passed positionally, so this order must match EventService.getEventList's
        // parameter list. Null filters are handed on unchanged.
        val response = service.getEventList(
            page,
            pageSize,
            isActive,
            isUnpublished,
            isCanceled,
            eventWriteOffDateTimeAfter,
            eventSaleStartDateTimeAfter,
            eventSaleStartDateTimeBefore,
            eventSaleEndDateTimeAfter,
            isSaleDetailsPublic,
            isSoldOut,
            soldOutLabel,
            hasTicketTypeAvailable,
            hasActiveTicketType,
            hasTicketsForActiveUser,
            userId,
            canBePurchased,
            isInUserCongregation,
            canBeSeenByVisitor,
            ordering,
        )

        if (!response.isSuccessful) throw HttpException(response)

        return response.body()!!
    }

    /**
     * Reaches the caller through the same check-then-unwrap path as getEvent. page and pageSize
     * are forwarded without checks, so zero or negative values reach the server as given.
     */
    override suspend fun getEventTicketList(
        page: Int,
        pageSize: Int,
    ): PagedListResponse<EventTicketResponse> {
        val response = service.getEventTicketList(
            page,
            pageSize,
        )

        if (!response.isSuccessful) throw HttpException(response)

        return response.body()!!
    }

    override suspend fun getEventTicketBuyerInfoList(
        id: Int,
    ): Response<EventTicketResponse> {
        // Calls the service's getEventTicketInfo and returns the whole Response after the status
        // check. A null body is therefore left for the caller to handle.
        val response = service.getEventTicketInfo(id)

        if (!response.isSuccessful) throw HttpException(response)

        return response
    }

    override suspend fun postEventTransaction(
        eventTransactionRequest: EventTransactionRequest,
    ): EventTransactionRequestResponse {
        val response = service.postEventTransaction(eventTransactionRequest)

        if (!response.isSuccessful) throw HttpException(response)

        return response.body()!!
    }

    override suspend fun postEventTransactionWithNoPayment(
        eventTransactionRequest: EventTransactionRequest,
    ) {
        val response = service.postEventTransactionWithNoPayment(eventTransactionRequest)

        if (!response.isSuccessful) throw HttpException(response)

        return response.body()!!
    }

    override suspend fun getEventTransactionList(
        page: Int,
        pageSize: Int,
    ): PagedListResponse<EventTransactionResponse> {
        // page and pageSize pass through unvalidated, as in getEventTicketList.
        val response = service.getEventTransactionList(page, pageSize)
        if (!response.isSuccessful) throw HttpException(response)

        return response.body()!!
    }

    override suspend fun postCancelEventTransaction(id: Int) {
        val response = service.postCancelEventTransaction(id)
        if (!response.isSuccessful) throw HttpException(response)

        return response.body()!!
    }

    override suspend fun postEventTicketInfoFieldFile(
        eventTicketInfoFieldFileRequest: EventTicketInfoFieldFileRequest,
    ): EventTicketInfoFieldFileResponse {
        val response = service.postEventTicketInfoFieldFile(eventTicketInfoFieldFileRequest)

        if (!response.isSuccessful) throw HttpException(response)

        return response.body()!!
    }

    /**
     * Unlike the other list calls, no paging values are sent from here. The result is whichever
     * page the service call returns.
     */
    override suspend fun getCategoryList(): PagedListResponse<EventCategoryResponse> {
        val response = service.getCategoryList()

        if (!response.isSuccessful) throw HttpException(response)

        return response.body()!!
    }
}
