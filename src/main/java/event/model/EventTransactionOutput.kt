/*
 * Result of a ticket purchase, carrying the payment plus optional price, digits, pix details,
 * event and tickets.
 */
package event.model

import br.com.velrerix.domain.model.currency.Money
import payment2.Payment

public data class EventTransactionOutput(
    val id: Int,
    val payment: Payment,
    val digits: String?,
    val digitsRaw: String?,
    val price: Money?,
    val pixQrCode: String?,
    val pixKey: String?,
    val event: EventTicketEvent?,
    val tickets: List<EventTicket>?
) {
    /**
     * Null when price is null, otherwise whatever price.isZero() returns, so callers must treat
     * null as unknown rather than as paid.
     */
    val isPriceFree: Boolean?
        get() = price?.isZero()
}
