/*
 * Maps a full transaction response, with its event and tickets, to EventTransactionOutput. Method
 * and status are grouped into a Payment, the price becomes Money, and the event goes through a
 * nullable mapper. The ticket list goes through a nullable list mapper after each ticket is given
 * the transaction's currency.
 */
package app.event.mapper

import app.mapper2.Mapper
import app.mapper2.NullableListMapper
import app.mapper2.NullableMapper
import br.com.velrerix.data.network.model.event.EventTicketEventResponse
import br.com.velrerix.data.network.model.event.EventTicketResponse
import br.com.velrerix.data.network.model.event.EventTransactionResponse
import br.com.velrerix.domain.model.currency.Money
import event.model.EventTicket
import event.model.EventTicketEvent
import event.model.EventTransactionOutput
import payment2.Payment

class EventTransactionMapper(
    private val eventTicketResponseToEntityMapper: NullableListMapper<EventTicketResponse, EventTicket>,
    private val eventTicketEventResponseToEntityMapper: NullableMapper<EventTicketEventResponse, EventTicketEvent>,
) : Mapper<EventTransactionResponse, EventTransactionOutput> {

    /**
     * When tickets is null, the inner map is skipped and null goes straight to the list mapper;
     * the currency step runs only when the list exists.
     */
    override fun map(input: EventTransactionResponse): EventTransactionOutput =
        EventTransactionOutput(
            id = input.id,
            payment = Payment(
                method = input.method,
                status = input.status
            ),
            digits = input.digits,
            digitsRaw = input.digitsRaw,
            price = input.price?.let {
                Money(
                    amount = it.toDouble(),
                    currency = Money.parseCurrency(input.currency)
                )
            },
            pixQrCode = input.pixQrCode,
            pixKey = input.pixKey,
            event = eventTicketEventResponseToEntityMapper.map(input.event),
            // Each ticket takes the transaction's currency before being mapped
            tickets = eventTicketResponseToEntityMapper.map(
                input.tickets?.map { ticket ->
                    ticket.apply {
                        // This assigns to the response ticket objects in place, so whichever
                        // mapper converts the tickets reads the transaction's currency. The
                        // assignment happens even when the transaction currency is null, replacing
                        // any currency the ticket carried.
                        currency = input.currency
                    }
                }
            )
        )
}
