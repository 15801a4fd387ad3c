/*
 * Reads System.nanoTime, matching the NANOSECONDS unit passed to the base class.
 */
package time

import kotlin.time.DurationUnit

object SystemTimeSource : AbstractTimeSource(DurationUnit.NANOSECONDS) {
    override fun read(): Long = System.nanoTime()

    override fun toString(): String = "TimeSource(System.nanoTime())"
}
