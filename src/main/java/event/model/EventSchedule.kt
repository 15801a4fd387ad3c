package event.model

import util.datetime.DateInterval
import util.datetime.DateValue

/**
 * One item of an event's programme: period holds its start and end times on the day given by date.
 */
data class EventSchedule(
    val id: Int,
    val resourceUri: String,
    val title: String,
    val description: String,
    val period: DateInterval,
    val date: DateValue,
    val eventUri: String?
)
