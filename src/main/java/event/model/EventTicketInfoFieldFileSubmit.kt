/*
 * Holds one file submitted for a ticket info field, tied to its event by resource URI.
 */
package event.model

public data class EventTicketInfoFieldFileSubmit(
    val name: String,
    val contentType: String,
    val file: String,
    val eventResourceUri: String,
) {
    companion object
}
