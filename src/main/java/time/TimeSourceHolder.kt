/*
 * Forwards markNow and toString to the system nanosecond time source.
 */
package time

object TimeSourceHolder {
    private val source = SystemTimeSource

    override fun toString(): String = SystemTimeSource.toString()

    fun markNow(): TimeMark = source.markNow()
}
