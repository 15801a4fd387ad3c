/*
 * Copies a ticket transaction response into the domain EventTicketTransaction field for field,
 * with no renaming or conversion and no dependencies.
 */
package app.event.mapper

import app.mapper2.Mapper
import br.com.velrerix.data.network.model.event.EventTicketTransactionResponse
import event.model.EventTicketTransaction

class EventTicketTransactionMapper :
    Mapper<EventTicketTransactionResponse, EventTicketTransaction> {

    override fun map(input: EventTicketTransactionResponse): EventTicketTransaction =
        EventTicketTransaction(
            id = input.id,
            method = input.method,
            status = input.status,
            digits = input.digits
        )
}
