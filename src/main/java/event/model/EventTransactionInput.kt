/*
 * Request to buy tickets for one event; payment data is null when none is sent.
 */
package event.model

import payment2.PaymentRequest

public data class EventTransactionInput(
    val eventUri: String,
    val ticketInputList: List<EventTransactionTicketInput>,
    val paymentData: PaymentRequest?
)
