/*
 * Builds the domain Event from an EventResponse. Plain fields are copied or defaulted here, while
 * nested collections go to the injected sub-mappers. The event's currency is pushed onto each
 * ticket type response before that list is mapped, so ticket prices share the event's currency.
 * The same currency string is then parsed once more into the event's own currency value.
 */
package app.event.mapper

import app.mapper2.Mapper
import app.mapper2.NullableListMapper
import app.mapper2.NullableMapper
import br.com.velrerix.data.network.model.event.EventAttractionResponse
import br.com.velrerix.data.network.model.event.EventImageResponse
import br.com.velrerix.data.network.model.event.EventResponse
import br.com.velrerix.data.network.model.event.EventScheduleResponse
import br.com.velrerix.data.network.model.event.EventTicketInfoFieldResponse
import br.com.velrerix.data.network.model.event.EventTicketTypeResponse
import br.com.velrerix.data.network.model.paymentnew.PaymentOptionResponse
import br.com.velrerix.domain.model.currency.Money
import br.com.velrerix.domain.model.smallgroup.SmallGroup
import br.com.velrerix.presentation.base.components.CustomColor
import event.model.Event
import event.model.EventAttraction
import event.model.EventImage
import event.model.EventSchedule
import event.model.EventTicketInfoField
import event.model.EventTicketType
import payment2.PaymentOption
import util.datetime.DateInterval
import util.datetime.LocalDateValue

/**
 * Each constructor parameter is a mapper for one nested part of the response, so the nested
 * mapping rules can be replaced without touching this class.
 */
class EventMapper(
    eventAttractionResponseToEntityMapper: NullableListMapper<EventAttractionResponse, EventAttraction>,
    eventScheduleResponseToEntityMapper: NullableListMapper<EventScheduleResponse, EventSchedule>,
    eventTicketTypeResponseToEntityMapper: NullableListMapper<EventTicketTypeResponse, EventTicketType>,
    eventImageResponseToEntityMapper: NullableListMapper<EventImageResponse, EventImage>,
    paymentOptionResponseToEntityMapper: NullableMapper<PaymentOptionResponse, PaymentOption>,
    eventTicketInfoFieldResponseToEntityMapper: NullableListMapper<EventTicketInfoFieldResponse, EventTicketInfoField>
) : Mapper<EventResponse, Event> {

    /**
     * The constructor mappers are held under shorter names for use in map.
     */
    private val attractionMapper = eventAttractionResponseToEntityMapper
    private val scheduleMapper = eventScheduleResponseToEntityMapper
    private val ticketTypeMapper = eventTicketTypeResponseToEntityMapper
    private val imageMapper = eventImageResponseToEntityMapper
    private val paymentOptionMapper = paymentOptionResponseToEntityMapper
    private val ticketInfoFieldMapper = eventTicketInfoFieldResponseToEntityMapper

    /**
     * Missing image, address, available tickets, broadcast URL, slug and live URL fall back to
     * empty strings, and a missing blacklist flag falls back to false. The limit date and main
     * color are wrapped only when present and are otherwise null. Start and end dates are paired
     * into one DateInterval. Each small group name becomes a SmallGroup whose other three fields
     * are null, so a list of ["A", "B"] yields two groups named A and B. The order of the
     * arguments must match the Event constructor, because they are passed by position.
     */
    override fun map(input: EventResponse) =
        Event(
            input.id,
            input.resourceUri,
            input.name,
            input.image ?: "",
            input.address ?: "",
            DateInterval(
                input.startDate,
                input.endDate
            ),
            input.isAvailable,
            input.availableTickets ?: "",
            input.broadcastUrl ?: "",
            input.isBroadcasting,
            input.isPublicUrl,
            input.isLive,
            input.isSubscriptionActive,
            if (input.limitDate != null) LocalDateValue(input.limitDate) else null,
            input.eventUrl,
            input.externalUrl,
            if (input.mainColor != null) CustomColor(input.mainColor) else null,
            input.onBlacklist ?: false,
            input.slug ?: "",
            input.urlLive ?: "",
            input.usedTickets,
            input.description,
            input.isExclusiveContent,
            input.location,
            input.appImage,
            input.subscriptionStatus,
            attractionMapper.map(input.eventAttractions),
            imageMapper.map(input.eventImages),
            scheduleMapper.map(input.eventSchedule),
            // Ticket types carry the event's currency before being mapped
            ticketTypeMapper.map(input.eventTicketTypes?.map {
                // apply changes the existing response objects in place and returns them, so the
                // input's own ticket type responses come back from this call carrying the
                // currency.
                it.apply { currency = input.currency }
            }),
            paymentOptionMapper.map(input.paymentOptions),
            ticketInfoFieldMapper.map(input.ticketInfoFields),
            input.email,
            input.phone,
            input.whatsappPhone,
            input.facebookUrl,
            input.twitterAccountName,
            input.twitterUrl,
            input.youtubeChannelName,
            input.youtubeUrl,
            input.smallGroupsNames?.map { SmallGroup(null, it, null, null) },
            Money.parseCurrency(input.currency)
        )
}
