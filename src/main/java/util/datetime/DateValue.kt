/*
 * Defines the date-time contract that DateInterval works against: numeric parts, localized names,
 * formatting, same-day comparison and a past check. Its default helper builds the server format on
 * format.
 */
package util.datetime

interface DateValue {
    val year: Int
    val dayOfWeekIndex: Int
    val monthValue: Int
    fun toEpochMillis(): Long
    val timeText: String
    fun isSameDay(otherDate: DateValue): Boolean
    val dayOfMonth: Int
    fun format(format: String): String
    val weekdayName: String
    val hour: Int
    val isoDateTime: String
    fun isPast(): Boolean
    val monthName: String
    val timeSection: String
    /** The date as the server takes it, yyyy-MM-dd. */
    fun toRequestFormat(): String = format("yyyy-MM-dd")
}
