package event.model

import br.com.velrerix.domain.model.currency.Money

/**
 * One ticket of a transaction. eventStatus holds the payment status and status the payment method,
 * as the server sends them.
 */
data class EventTicket(
    val id: Int,
    val code: String?,
    val shortCode: String?,
    val price: Money?,
    val eventStatus: String?,
    val status: String?,
    val fullName: String?,
    val user: EventTicketUser?,
    val ticketType: EventTicketType?,
    val ticketEvent: EventTicketEvent?,
    val transaction: EventTicketTransaction?
)
