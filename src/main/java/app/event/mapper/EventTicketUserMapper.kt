/*
 * Copies a ticket owner response into EventTicketUser, replacing a missing resourceUri with an
 * empty string so the value passed on is never null.
 */
package app.event.mapper

import app.mapper2.Mapper
import br.com.velrerix.data.network.model.event.EventTicketUserResponse
import event.model.EventTicketUser

class EventTicketUserMapper :
    Mapper<EventTicketUserResponse, EventTicketUser> {

    override fun map(input: EventTicketUserResponse): EventTicketUser = EventTicketUser(
        id = input.id,
        name = input.name,
        resourceUri = input.resourceUri ?: ""
    )
}
