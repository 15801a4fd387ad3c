/*
 * Converts an uploaded info field file response into the domain EventTicketFile, copying its
 * resource URI, file, image and token by name.
 */
package app.event.mapper

import app.mapper2.Mapper
import br.com.velrerix.data.network.model.event.EventTicketInfoFieldFileResponse
import event.model.EventTicketFile

class EventTicketFileMapper : Mapper<EventTicketInfoFieldFileResponse, EventTicketFile> {
    override fun map(input: EventTicketInfoFieldFileResponse): EventTicketFile {
        return EventTicketFile(
            resourceUri = input.resourceUri,
            file = input.file,
            image = input.image,
            token = input.token
        )
    }
}
