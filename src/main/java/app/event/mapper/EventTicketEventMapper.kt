/*
 * Converts the event embedded in a ticket response into the domain EventTicketEvent. Start and end
 * dates are paired into one DateInterval, and the location is handed to the injected location
 * mapper.
 */
package app.event.mapper

import app.mapper2.Mapper
import app.mapper2.NullableMapper
import br.com.velrerix.data.network.model.event.EventTicketEventLocationResponse
import br.com.velrerix.data.network.model.event.EventTicketEventResponse
import event.model.EventTicketEvent
import event.model.EventTicketLocation
import util.datetime.DateInterval

/**
 * The location mapper is typed as nullable, so a ticket's event can map without a location.
 */
class EventTicketEventMapper(
    eventTicketEventLocationResponseToEntityMapper: NullableMapper<EventTicketEventLocationResponse, EventTicketLocation>
) : Mapper<EventTicketEventResponse, EventTicketEvent> {

    private val locationMapper = eventTicketEventLocationResponseToEntityMapper

    /**
     * The arguments are positional, so their order must match the EventTicketEvent constructor.
     */
    override fun map(input: EventTicketEventResponse): EventTicketEvent {
        return EventTicketEvent(
            input.id,
            input.resourceUri,
            input.name,
            DateInterval(
                input.startDate,
                input.endDate
            ),
            locationMapper.map(input.location)
        )
    }
}
