/*
 * Holds one ticket's event; title just returns name, and isPast depends only on the end of
 * dateInterval.
 */
package event.model

import util.datetime.DateInterval

/**
 * The event a ticket or transaction belongs to, as the ticket answers carry it.
 */
data class EventTicketEvent(
    val id: Int,
    val resourceUri: String,
    val name: String,
    val dateInterval: DateInterval,
    val location: EventTicketLocation?
) {
    val title: String
        get() = name

    /** True once the event has ended. */
    val isPast: Boolean
        get() = dateInterval.endDate.isPast()
}
