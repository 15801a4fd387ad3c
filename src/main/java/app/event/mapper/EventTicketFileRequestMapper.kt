/*
 * Works in the direction opposite to the other mappers, turning a domain file submission into the
 * network request body by copying its name, content type, file and event resource URI.
 */
package app.event.mapper

import app.mapper2.Mapper
import br.com.velrerix.data.network.model.event.EventTicketInfoFieldFileRequest
import event.model.EventTicketInfoFieldFileSubmit

class EventTicketFileRequestMapper :
    Mapper<EventTicketInfoFieldFileSubmit, EventTicketInfoFieldFileRequest> {
    override fun map(input: EventTicketInfoFieldFileSubmit): EventTicketInfoFieldFileRequest {
        return EventTicketInfoFieldFileRequest(
            name = input.name,
            contentType = input.contentType,
            file = input.file,
            eventResourceUri = input.eventResourceUri
        )
    }
}
