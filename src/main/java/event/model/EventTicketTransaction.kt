/*
 * Records a ticket transaction's method and status; digits may be absent.
 */
package event.model

public data class EventTicketTransaction(
    val id: Int,
    val method: String,
    val status: String,
    val digits: String?
)
