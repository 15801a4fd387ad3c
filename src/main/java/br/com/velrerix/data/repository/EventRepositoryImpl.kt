/*
 * Implements the event repository by forwarding each query or submission to the remote event data
 * source and converting request and response objects with injected mappers. Every method runs its
 * network work inside safeApiCall and returns a Result.Success built from the mapped value, so any
 * catching or conversion of errors is up to safeApiCall, not these methods. Before the event list
 * query, date filters are turned into strings by DateFormatter and the category id list into one
 * comma-joined string. Apart from the injected collaborators, no state is kept between calls.
 */
package br.com.velrerix.data.repository

import br.com.velrerix.common.model.Result
import br.com.velrerix.data.data_sources.EventRemoteDataSource
import br.com.velrerix.data.network.model.event.EventCategoryResponse
import br.com.velrerix.data.network.model.event.EventResponse
import br.com.velrerix.data.network.model.event.EventTicketBuyerInfoResponse
import br.com.velrerix.data.network.model.event.EventTicketInfoFieldFileRequest
import br.com.velrerix.data.network.model.event.EventTicketInfoFieldFileResponse
import br.com.velrerix.data.network.model.event.EventTicketResponse
import br.com.velrerix.data.network.model.event.EventTransactionRequest
import br.com.velrerix.data.network.model.event.EventTransactionRequestResponse
import br.com.velrerix.data.network.model.event.EventTransactionResponse
import br.com.velrerix.data.network.util.safeApiCall
import analytics.DateFormatter
import app.mapper2.Mapper
import paging.PagedListMapper
import event.model.Event
import event.model.EventCategory
import event.model.EventTicket
import event.model.EventTicketBuyerInfo
import event.model.EventTicketFile
import event.model.EventTicketInfoFieldFileSubmit
import event.model.EventTransactionInput
import event.model.EventTransactionOutput
import org.apache.commons.lang.time.DateFormatUtils
import app.paging.PagedList
import payment2.Payment
import app.repository.EventRepository
import java.util.Date

/**
 * Each mapper handles one direction for one model: the input-to-request mappers shape outgoing
 * bodies, and the response-to-entity mappers, paged or single, convert what the data source
 * returns.
 */
internal class EventRepositoryImpl constructor(
    private val eventRemoteDataSource: EventRemoteDataSource,
    private val pagedListEventResponseToEntityMapper: PagedListMapper<EventResponse, Event>,
    private val eventResponseToEntityMapper: Mapper<EventResponse, Event>,
    private val pagedListEventCategoryResponseToEntityMapper: PagedListMapper<EventCategoryResponse, EventCategory>,
    private val eventTicketInfoFieldFileSubmitToRequestMapper: Mapper<EventTicketInfoFieldFileSubmit, EventTicketInfoFieldFileRequest>,
    private val eventTicketInfoFieldFileResponseToEntityMapper: Mapper<EventTicketInfoFieldFileResponse, EventTicketFile>,
    private val eventTicketResponseToEntityMapper: PagedListMapper<EventTicketResponse, EventTicket>,
    private val eventTransactionInputToRequestMapper: Mapper<EventTransactionInput, EventTransactionRequest>,
    private val eventTransactionResponseToEntityMapper: Mapper<EventTransactionRequestResponse, EventTransactionOutput>,
    private val eventTransactionResponseToEntityListMapper: PagedListMapper<EventTransactionResponse, EventTransactionOutput>,
    private val eventTicketBuyerInfoResponseToEntityMapper: Mapper<EventTicketBuyerInfoResponse, EventTicketBuyerInfo>,
) : EventRepository {
    /**
     * Every filter is nullable and passes through as null when absent, because each conversion
     * below is guarded by a safe call; offset and limit are passed on unchanged.
     */
    override suspend fun getEventList(
        offset: Int,
        limit: Int,
        isLive: Boolean?,
        showOnApp: Boolean?,
        isRegistered: Boolean?,
        startDateGte: Date?,
        startDateLte: Date?,
        endDateGte: Date?,
        limitDateGte: Date?,
        isHighlighted: Boolean?,
        payToParticipate: Boolean?,
        categoriesFilter: List<Int>?,
        hasTickets: Boolean?,
        hasFreeTickets: Boolean?,
        isSubscriptionActive: Boolean?,
        day: Date?,
        thisWeek: Boolean?,
        thisMonth: Boolean?,
        agendaEnabled: Boolean?,
        orderBy: String?,
    ) = safeApiCall {
        // The category ids are flattened from the list's toString form: listOf(1, 2, 3) gives "[1,
        // 2, 3]", which becomes "[1,2,3]" once spaces are removed and "1,2,3" once the brackets
        // are stripped, while an empty list ends up as an empty string.
        Result.Success(
            pagedListEventResponseToEntityMapper.map(
                eventRemoteDataSource.getEventList(
                    offset = offset,
                    limit = limit,
                    isLive = isLive,
                    showOnApp = showOnApp,
                    isRegistered = isRegistered,
                    startDateGte = startDateGte?.let {
                        // The lower start bound is sent as a date only, so 2 March at 14:30
                        // becomes "2024-03-02" and the time of day is dropped.
                        DateFormatter.format(
                            it,
                            "yyyy-MM-dd"
                        )
                    },
                    startDateLte = startDateLte?.let {
                        // The commons-lang ISO datetime pattern is "yyyy-MM-dd'T'HH:mm:ss", so
                        // this bound keeps the time, for example "2024-03-02T14:30:00", unlike the
                        // date-only lower start bound.
                        DateFormatter.format(
                            it,
                            DateFormatUtils.ISO_DATETIME_FORMAT.pattern
                        )
                    },
                    endDateGte = endDateGte?.let {
                        DateFormatter.format(
                            it,
                            DateFormatUtils.ISO_DATETIME_FORMAT.pattern
                        )
                    },
                    limitDateGte = limitDateGte?.let {
                        DateFormatter.format(
                            it,
                            DateFormatUtils.ISO_DATETIME_FORMAT.pattern
                        )
                    },
                    isHighlighted = isHighlighted,
                    payToParticipate = payToParticipate,
                    categoriesFilter = categoriesFilter?.toString()
                        ?.replace(" ", "")
                        ?.removeSurrounding("[", "]"),
                    hasTickets = hasTickets,
                    hasFreeTickets = hasFreeTickets,
                    isSubscriptionActive = isSubscriptionActive,
                    day = day?.let {
                        // The single-day filter uses the same date-only pattern as startDateGte.
                        DateFormatter.format(
                            it,
                            "yyyy-MM-dd"
                        )
                    },
                    thisWeek = thisWeek,
                    thisMonth = thisMonth,
                    agendaEnabled = agendaEnabled,
                    orderBy = orderBy
                )
            )
        )
    }

    /**
     * Takes no paging arguments, yet the response is still converted by a paged list mapper, so
     * callers receive a PagedList of categories.
     */
    override suspend fun getCategoryList() = safeApiCall {
        Result.Success(
            pagedListEventCategoryResponseToEntityMapper.map(
                eventRemoteDataSource.getCategoryList()
            )
        )
    }

    /**
     * Fetches one event by id and maps it with the single-item event mapper.
     */
    override suspend fun getEvent(eventId: Int) = safeApiCall {
        Result.Success(
            eventResponseToEntityMapper.map(
                eventRemoteDataSource.getEvent(
                    eventId
                )
            )
        )
    }

    /**
     * Offset and limit are passed to the data source in that order and the tickets are mapped as a
     * paged list.
     */
    override suspend fun getEventTicketList(offset: Int, limit: Int) = safeApiCall {
        Result.Success(
            eventTicketResponseToEntityMapper.map(
                eventRemoteDataSource.getEventTicketList(
                    offset,
                    limit
                )
            )
        )
    }

    /**
     * Here limit comes before offset, and the data source receives them in the same order, so
     * callers must not swap them to match getEventTicketList.
     */
    override suspend fun getEventTransactionList(
        limit: Int,
        offset: Int
    ): Result<PagedList<EventTransactionOutput>> = safeApiCall {
        Result.Success(
            eventTransactionResponseToEntityListMapper.map(
                eventRemoteDataSource.getEventTransactionList(
                    limit,
                    offset
                )
            )
        )
    }


    /**
     * Maps in two steps: the submitted file is converted to a request first, and the server's file
     * response is then converted to an EventTicketFile.
     */
    override suspend fun postEventTicketInfoFieldFile(eventTicketInfoFieldFileSubmit: EventTicketInfoFieldFileSubmit) =
        safeApiCall {
            Result.Success(
                eventTicketInfoFieldFileResponseToEntityMapper.map(
                    eventRemoteDataSource.postEventTicketInfoFieldFile(
                        eventTicketInfoFieldFileSubmitToRequestMapper.map(
                            eventTicketInfoFieldFileSubmit
                        )
                    )
                )
            )
        }

    /**
     * The presence of payment data decides which endpoint is used; both branches send the same
     * mapped request.
     */
    override suspend fun postEventTransaction(eventTransactionInput: EventTransactionInput) =
        safeApiCall {
            if (eventTransactionInput.paymentData != null) {
                // With payment data the server's transaction response is mapped into the output.
                Result.Success(
                    eventTransactionResponseToEntityMapper.map(
                        eventRemoteDataSource.postEventTransaction(
                            eventTransactionInputToRequestMapper.map(
                                eventTransactionInput
                            )
                        )
                    )
                )
            } else {
                // The return value of this call is not used, so only a thrown error changes the
                // outcome; a successful call always falls through to the placeholder below.
                eventRemoteDataSource.postEventTransactionWithNoPayment(
                    eventTransactionInputToRequestMapper.map(
                        eventTransactionInput
                    )
                )
                // Without payment data the server returns no transaction, so an empty one is reported
                Result.Success(
                    EventTransactionOutput(
                        0,
                        Payment(null, null),
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null
                    )
                )
            }
        }

    override suspend fun getEventTicketBuyerInfoList(ticketId: Int): Result<List<EventTicketBuyerInfo>> =
        safeApiCall {
            // Both the body and its additionalInfos are forced non-null with !!, so a missing body
            // or a missing list throws a NullPointerException inside safeApiCall instead of
            // producing an empty list.
            Result.Success(eventRemoteDataSource.getEventTicketBuyerInfoList(ticketId).body().let {
                it!!.additionalInfos!!.map { eventTicketBuyerInfoResponseToEntityMapper.map(it) }
            })
        }

    override suspend fun postCancelEventTransaction(transactionId: Int): Result<Unit> =
        safeApiCall {
            // The cancel call's return value is ignored; success is reported as Unit whenever the
            // call completes without throwing.
            eventRemoteDataSource.postCancelEventTransaction(transactionId)
            Result.Success(Unit)
        }
}
