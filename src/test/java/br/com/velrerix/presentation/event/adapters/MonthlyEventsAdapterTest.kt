/*
 * Checks the month rows that MonthlyEventsAdapter builds from a single page of events. Rows are
 * read from the adapter's private months list by reflection and compared by month index (year × 12
 * + month, with Calendar's zero-based months). Each test sets an offset, binds one processed page
 * and checks the first row, the last row and that no month is skipped. The current year comes from
 * the clock, so the expected values move with the run date.
 */
package br.com.velrerix.presentation.event.adapters

import app.paging.PageMeta
import app.paging.PagedList
import br.com.velrerix.domain.model.currency.Currency
import br.com.velrerix.presentation.event.model.EventMonthModel
import data.response.Resource
import event.model.Event
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import util.datetime.DateInterval
import java.util.Calendar

/** The calendar shows one row per month, without gaps, from the first month through December of next year. */
@RunWith(RobolectricTestRunner::class)
class MonthlyEventsAdapterTest {
    private val year = Calendar.getInstance().get(Calendar.YEAR)

    /**
     * The event starts and ends at the same instant, so only its id and start date matter to the
     * month it falls in.
     */
    private fun event(id: Int, start: String) = Event(
        id, "/api/v2/event/$id/", "Evento $id", null, null, DateInterval(start, start),
        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, Currency.BRL
    )

    private fun lastPage(vararg events: Event) =
        Resource.Processed(PagedList(PageMeta(15, null, 0, events.size.toLong()), events.toList()))

    /**
     * Reflection ties this test to the field name months: renaming that field breaks every test
     * here.
     */
    @Suppress("UNCHECKED_CAST")
    private fun rows(adapter: MonthlyEventsAdapter): List<EventMonthModel> =
        MonthlyEventsAdapter::class.java.getDeclaredField("months").apply { isAccessible = true }
            .get(adapter) as List<EventMonthModel>

    /**
     * Worked example: December 2025 gives 2025×12+11 = 24311 and January 2026 gives 24312, so each
     * next row must be exactly one higher, which also covers the year change.
     */
    private fun assertConsecutive(rows: List<EventMonthModel>) {
        rows.zipWithNext().forEach { (a, b) ->
            assertEquals("row after ${a.month}/${a.year}", (a.year * 12 + a.month) + 1, b.year * 12 + b.month)
        }
    }

    @Test
    fun withoutEventsEveryMonthFromTheOffsetThroughDecemberOfNextYearHasARow() {
        val month = Calendar.getInstance().get(Calendar.MONTH)
        val adapter = MonthlyEventsAdapter(RuntimeEnvironment.getApplication()) {}
        adapter.setMonthOffset(month)
        adapter.bind(lastPage())

        val rows = rows(adapter)
        // Worked example: with an offset of 4 (May), 12−4 = 8 rows remain this year, plus 12 for
        // next year, giving 20.
        assertEquals(12 - month + 12, adapter.itemCount)
        assertEquals(month to year, rows.first().month to rows.first().year)
        // Month 11 is December in Calendar's zero-based numbering.
        assertEquals(11 to year + 1, rows.last().month to rows.last().year)
        assertConsecutive(rows)
    }

    @Test
    fun gapMonthsAcrossDecemberAndTheTrailingMonthsCarryTheRightYear() {
        val adapter = MonthlyEventsAdapter(RuntimeEnvironment.getApplication()) {}
        adapter.setMonthOffset(0)
        // The February event two years ahead falls past the usual December end, so the rows must
        // run on to it. The November event must land in its own month.
        adapter.bind(lastPage(event(1, "${year + 1}-11-10T19:00:00"), event(2, "${year + 2}-02-03T19:00:00")))

        val rows = rows(adapter)
        assertConsecutive(rows)
        assertEquals(0 to year, rows.first().month to rows.first().year)
        assertEquals(1 to year + 2, rows.last().month to rows.last().year)
        // Month 10 is November, and it must hold only event 1.
        assertEquals(listOf(1), rows.single { it.month == 10 && it.year == year + 1 }.eventList.map { it.entity.id })
        assertEquals(2, adapter.id)

        // No offset is set here, and the one event falls before next December, so the rows still
        // end at December of next year.
        val single = MonthlyEventsAdapter(RuntimeEnvironment.getApplication()) {}
        single.bind(lastPage(event(3, "${year + 1}-11-10T19:00:00")))
        assertEquals(11 to year + 1, rows(single).last().month to rows(single).last().year)
        assertConsecutive(rows(single))
    }
}
