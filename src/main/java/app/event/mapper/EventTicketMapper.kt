/*
 * Turns a ticket response into the domain EventTicket, building its price as Money. The owner,
 * ticket type, event and transaction are handed to four injected nullable mappers. The mapper
 * keeps no state of its own, and each nested value is converted by its own mapper independently of
 * the others.
 */
package app.event.mapper

import app.mapper2.Mapper
import app.mapper2.NullableMapper
import br.com.velrerix.data.network.model.event.EventTicketEventResponse
import br.com.velrerix.data.network.model.event.EventTicketResponse
import br.com.velrerix.data.network.model.event.EventTicketTransactionResponse
import br.com.velrerix.data.network.model.event.EventTicketTypeResponse
import br.com.velrerix.data.network.model.event.EventTicketUserResponse
import br.com.velrerix.domain.model.currency.Money
import event.model.EventTicket
import event.model.EventTicketEvent
import event.model.EventTicketTransaction
import event.model.EventTicketType
import event.model.EventTicketUser

class EventTicketMapper(
    private val eventTicketUserResponseToEntityMapper: NullableMapper<EventTicketUserResponse, EventTicketUser>,
    private val eventTicketTypeResponseToEntityMapper: NullableMapper<EventTicketTypeResponse, EventTicketType>,
    private val eventTicketEventResponseToEntityMapper: NullableMapper<EventTicketEventResponse, EventTicketEvent>,
    private val eventTicketTransactionResponseToEntityMapper: NullableMapper<EventTicketTransactionResponse, EventTicketTransaction>
) :
    Mapper<EventTicketResponse, EventTicket> {

    /**
     * Two fields cross over by name: eventStatus takes the response's status and status takes its
     * method, so EventTicket.status holds the method value.
     */
    override fun map(input: EventTicketResponse): EventTicket = EventTicket(
        id = input.id,
        code = input.code,
        shortCode = input.shortCode,
        price = input.price?.let {
            Money(
                amount = it.toDouble(),
                currency = Money.parseCurrency(input.currency)
            )
        },
        eventStatus = input.status,
        status = input.method,
        fullName = input.fullName,
        user = eventTicketUserResponseToEntityMapper.map(input.owner),
        ticketType = eventTicketTypeResponseToEntityMapper.map(input.ticketType),
        ticketEvent = eventTicketEventResponseToEntityMapper.map(input.ticketEvent),
        transaction = eventTicketTransactionResponseToEntityMapper.map(input.transaction)
    )
}
