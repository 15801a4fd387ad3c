/*
 * Wraps a mutable LocalDateTime as a DateValue and reads parts, locale-based names and formatted
 * text straight from the held value. It can be built from a value, from the current moment, or
 * from ISO text that falls back to the current moment. Equality compares only the day, while
 * isPast and isBeforeDate compare to the second by re-parsing the other value's ISO text. setTime
 * replaces the time fields in place, so later reads see the new time.
 */
package util.datetime

import android.annotation.SuppressLint
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.time.format.TextStyle
import java.util.Locale

@SuppressLint("NewApi")
class LocalDateValue(private var dateTime: LocalDateTime) : DateValue {
    constructor() : this(LocalDateTime.now())

    /**
     * LocalDateTime.parse needs ISO text with a time, such as yyyy-MM-ddTHH:mm, so even a
     * date-only string fails and silently becomes the current moment.
     */
    constructor(date: String) : this(
        try {
            LocalDateTime.parse(date)
        } catch (e: DateTimeParseException) {
            LocalDateTime.now()
        }
    )

    override val year: Int
        get() = dateTime.year

    // Saturday = 0, Sunday = 1, ..., Friday = 6
    override val dayOfWeekIndex: Int
        get() = (dateTime.dayOfWeek.value + 1) % 7

    override val monthValue: Int
        get() = dateTime.monthValue

    // The local time is read at a fixed UTC-3 offset
    override fun toEpochMillis(): Long {
        // Because the offset is fixed, neither the device zone nor daylight saving changes the
        // result.
        return dateTime.toInstant(ZoneOffset.of("-03:00")).toEpochMilli()
    }

    override val timeText: String
        get() = "${padTwoDigits(hour)}:${padTwoDigits(minute)}"

    /**
     * Equality ignores the time of day, so 09:00 and 18:00 on the same date are equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is DateValue) {
            isSameDay(other)
        } else {
            false
        }
    }

    override fun isSameDay(otherDate: DateValue): Boolean {
        return dayOfMonth == otherDate.dayOfMonth && monthValue == otherDate.monthValue && year == otherDate.year
    }

    override val dayOfMonth: Int
        get() = dateTime.dayOfMonth

    override fun format(format: String): String {
        return dateTime.format(DateTimeFormatter.ofPattern(format, Locale.getDefault()))
    }

    override val weekdayName: String
        get() = dateTime.dayOfWeek.getDisplayName(
            TextStyle.FULL,
            Locale.getDefault()
        ).lowercase(Locale.getDefault()).replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
        }

    override val hour: Int
        get() = dateTime.hour

    override val isoDateTime: String
        get() = dateTime.toString()

    override fun isPast(): Boolean {
        // Each call takes a fresh now and compares at full precision, so a time earlier today
        // already counts as past.
        return this.isBeforeDate(LocalDateValue())
    }

    override val monthName: String
        get() {
            return dateTime.month
                .getDisplayName(TextStyle.FULL, Locale.getDefault())
                .lowercase(Locale.getDefault())
                .replaceFirstChar {
                    if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                }
        }

    // Part of the ISO text before the 'T' separator
    override val timeSection: String
        get() = isoDateTime.substringBefore('T')


    val minute: Int
        get() = dateTime.minute

    fun isBeforeDate(other: DateValue): Boolean {
        return dateTime.isBefore(LocalDateTime.parse(other.isoDateTime))
    }

    /**
     * Expects H:m:s text. "14:05:30" sets 14, 5 and 30, but "14:05" sets both the minute and the
     * second to 5. Non-numeric parts throw.
     */
    fun setTime(time: String) {
        dateTime = dateTime.withHour(time.substringBefore(":").toInt())
        dateTime = dateTime.withMinute(time.substringAfter(":").substringBefore(":").toInt())
        dateTime = dateTime.withSecond(time.substringAfterLast(":").toInt())
    }

    override fun toString(): String {
        return dateTime.format(DateTimeFormatter.ofPattern("dd/MM/yyyy", Locale.getDefault()))
    }
}
