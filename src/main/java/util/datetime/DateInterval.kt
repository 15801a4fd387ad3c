/*
 * Pairs a start and an end DateValue, which can be given as values, as ISO strings or as two
 * current moments. It reports whether the interval has begun and formats a localized date range.
 * Strings go through LocalDateValue, so unparseable text becomes the current time.
 */
package util.datetime

import android.content.Context
import br.com.velrerix.xmission.R
import java.time.LocalDateTime

data class DateInterval(val startDate: DateValue, val endDate: DateValue) {
    constructor(startDate: String, endDate: String) : this(
        LocalDateValue(startDate),
        LocalDateValue(endDate)
    )

    constructor() : this(
        LocalDateValue(LocalDateTime.now()),
        LocalDateValue(LocalDateTime.now())
    )

    fun hasStarted(): Boolean {
        return startDate.isPast()
    }

    fun formatRange(context: Context): String {
        // A range within one day shows its day, month name and year; any other range shows both
        // dates through their toString.
        return if (startDate.isSameDay(endDate)) {
            context.getString(
                R.string.event_ticket_detail_item_date_one_day,
                startDate.dayOfMonth.toString(),
                startDate.monthName,
                startDate.year.toString()
            )
        } else {
            context.getString(
                R.string.event_ticket_detail_item_date,
                startDate.toString(),
                endDate.toString()
            )
        }
    }
}
