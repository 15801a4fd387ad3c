package event.model

/**
 * A file or image uploaded as a ticket field's answer; resourceUri is what the ticket's answer
 * refers to.
 */
data class EventTicketFile(
    val resourceUri: String,
    val file: String?,
    val image: String?,
    val token: String?
)
