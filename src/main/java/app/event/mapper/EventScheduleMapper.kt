/*
 * Converts an event schedule response into the domain EventSchedule. The response's event date is
 * combined with its start and end times to form the schedule interval, and the bare date is kept
 * as a separate field.
 */
package app.event.mapper

import app.mapper2.Mapper
import br.com.velrerix.data.network.model.event.EventScheduleResponse
import event.model.EventSchedule
import util.datetime.DateInterval
import util.datetime.LocalDateValue

class EventScheduleMapper :
    Mapper<EventScheduleResponse, EventSchedule> {
    /**
     * Each LocalDateValue is built separately from eventDate, so the time set on one cannot reach
     * the others.
     */
    override fun map(input: EventScheduleResponse): EventSchedule =
        EventSchedule(
            input.id,
            input.resourceUri,
            input.title,
            input.description,
            DateInterval(
                LocalDateValue(input.eventDate).apply { setTime(input.start) },
                LocalDateValue(input.eventDate).apply { setTime(input.end) }
            ),
            LocalDateValue(input.eventDate),
            input.eventUri
        )
}
