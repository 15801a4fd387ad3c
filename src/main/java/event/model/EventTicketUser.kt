/*
 * Identifies a ticket user by id and resource URI; the name may be missing.
 */
package event.model

public data class EventTicketUser(
    val id: Int,
    val name: String?,
    val resourceUri: String
)
