/*
 * Formats one schedule entry for display: label text and start and end times rewritten in an hour
 * style such as "14h30".
 */
package br.com.velrerix.presentation.event.model

import android.content.Context
import br.com.velrerix.xmission.R
import event.model.EventSchedule

class ScheduleItemModel(
    val entity: EventSchedule,
) {

    /**
     * Drops seconds when the time has two colons, then shows whole hours without minutes. For
     * example, "14:30:00" becomes "14h30" and "09:00" becomes "09h". The input needs at least two
     * characters after seconds are removed.
     */
    private fun formatTime(time: String): String {
        val colonCount = time.count { it == ':' }
        val withoutSeconds = if (colonCount > 1) time.substringBeforeLast(":") else time
        val minutes = withoutSeconds.substring(withoutSeconds.length - 2)

        return if (minutes == "00") {
            "${withoutSeconds.substringBeforeLast(":")}h"
        } else {
            withoutSeconds.replace(':', 'h')
        }
    }

    val title: String
        get() = entity.title

    val label: String
        get() = if (entity.description.isNotEmpty()) {
            entity.description
        } else {
            entity.title
        }

    val timeRange: String
        get() {
            val startTime = entity.period.startDate.timeText
            val endTime = entity.period.endDate.timeText
            val start = formatTime(startTime)
            val end = formatTime(endTime)

            // Produces text such as "09h • 10h30:", with a trailing colon.
            return "$start • $end:"
        }

    fun getFormattedDate(context: Context): String {
        val startTime = entity.period.startDate.timeText
        val endTime = entity.period.endDate.timeText

        return context.applicationContext.resources.getString(
            R.string.event_calendar_formatted_date,
            formatTime(startTime),
            formatTime(endTime),
        )
    }
}
