/*
 * Checks range text and day values built from date-time text under the pt-BR qualifier, so
 * formatting uses Portuguese words and day-month-year order.
 */
package util.datetime

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "pt-rBR")
class DateIntervalTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun oneDayRangeShowsOneDateAndLongerRangesShowBothEnds() {
        val sameDay = DateInterval("2026-03-07T09:00:00", "2026-03-07T21:30:00")
        // Only the start and end are checked, so the month word in the middle is not pinned.
        assertTrue(sameDay.formatRange(context).startsWith("7 de "))
        assertTrue(sameDay.formatRange(context).endsWith(" de 2026"))

        val twoDays = DateInterval("2026-03-07T09:00:00", "2026-03-08T09:00:00")
        assertEquals("07/03/2026 a 08/03/2026", twoDays.formatRange(context))
    }

    @Test
    fun valuesCompareByDayAndBadTextBecomesNow() {
        val morning = LocalDateValue("2026-03-07T09:00:00")
        // Equal despite different times, since values compare by day only.
        assertEquals(LocalDateValue("2026-03-07T23:59:00"), morning)
        assertEquals(0, morning.dayOfWeekIndex) // a Saturday
        assertEquals("09:00", morning.timeText)
        // Unparseable text falls back to now, so it shares the day of a value made without
        // arguments.
        assertTrue(LocalDateValue("not a date").isSameDay(LocalDateValue()))
        // A start far in the future must not count as started.
        assertFalse(DateInterval("2999-01-01T00:00:00", "2999-01-02T00:00:00").hasStarted())
    }
}
