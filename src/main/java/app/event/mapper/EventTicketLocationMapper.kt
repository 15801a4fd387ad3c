/*
 * Converts an event location response into the domain EventTicketLocation. The eight address parts
 * are passed by position, so their order must match the constructor.
 */
package app.event.mapper

import app.mapper2.Mapper
import br.com.velrerix.data.network.model.event.EventTicketEventLocationResponse
import event.model.EventTicketLocation

class EventTicketLocationMapper :
    Mapper<EventTicketEventLocationResponse, EventTicketLocation> {
    override fun map(input: EventTicketEventLocationResponse): EventTicketLocation {
      return EventTicketLocation(
          input.address,
          input.addressComplement,
          input.addressNumber,
          input.city,
          input.country,
          input.neighborhood,
          input.state,
          input.zipCode
      )
    }
}
