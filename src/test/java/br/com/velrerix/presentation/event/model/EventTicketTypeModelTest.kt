/*
 * Checks how EventTicketTypeModel classifies a ticket type against its sale dates and stock, and
 * whether buildAvailability lets it be picked. Dates are built as whole-day offsets from the
 * current time, so the cases never go stale. A type gets either a sale window or, when the window
 * is null, an optional limit date. Each test then reads dateAvailability and the flags that
 * buildAvailability returns.
 */
package br.com.velrerix.presentation.event.model

import br.com.velrerix.presentation.event.model.EventTicketTypeModel.EventTicketTypeDateAvailability
import event.model.EventTicketType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import util.datetime.DateInterval
import util.datetime.LocalDateValue
import java.time.LocalDateTime

/** The sale window: a ticket type can be picked only inside its window (or before the limit date) and while not sold out. */
@RunWith(RobolectricTestRunner::class)
class EventTicketTypeModelTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Worked example: at(-1) is this moment yesterday and at(3) is three days ahead.
     */
    private fun at(days: Long) = LocalDateValue(LocalDateTime.now().plusDays(days))

    private fun type(available: Int?, window: DateInterval?) =
        EventTicketType(1, available, "Inteira", null, 10, "/api/v2/ticket_type/1/", 0, window, null)

    /**
     * A null limit passes no limit date to the model.
     */
    private fun model(available: Int?, window: DateInterval?, limit: Long? = null) =
        EventTicketTypeModel(type(available, window), limit?.let { at(it) })

    @Test
    fun onlyTicketsInsideTheSaleWindowCanBePicked() {
        // A window that opens tomorrow gives BEFORE_START_DATE and cannot be picked, even with 5
        // tickets left.
        val before = model(5, DateInterval(at(1), at(3)))
        assertEquals(EventTicketTypeDateAvailability.BEFORE_START_DATE, before.dateAvailability)
        assertFalse(before.buildAvailability(context).isSelectable)

        val open = model(5, DateInterval(at(-1), at(1)))
        assertEquals(EventTicketTypeDateAvailability.BETWEEN_START_END, open.dateAvailability)
        assertTrue(open.buildAvailability(context).isSelectable)

        // A window that closed yesterday cannot be picked and is also marked closed.
        val closed = model(5, DateInterval(at(-3), at(-1)))
        assertEquals(EventTicketTypeDateAvailability.AFTER_END_DATE, closed.dateAvailability)
        assertFalse(closed.buildAvailability(context).isSelectable)
        assertTrue(closed.buildAvailability(context).isClosed)
    }

    @Test
    fun withoutAWindowTheLimitDateDecides() {
        // With no window, a limit two days ahead allows picking, and a limit two days past gives
        // AFTER_LIMIT_DATE.
        assertTrue(model(5, null, limit = 2).buildAvailability(context).isSelectable)
        val late = model(5, null, limit = -2)
        assertEquals(EventTicketTypeDateAvailability.AFTER_LIMIT_DATE, late.dateAvailability)
        assertFalse(late.buildAvailability(context).isSelectable)
    }

    @Test
    fun soldOutTicketsCannotBePickedEvenDuringTheSale() {
        // Zero tickets inside an open window block picking and set isSoldOutDuringSale.
        val soldOut = model(0, DateInterval(at(-1), at(1))).buildAvailability(context)
        assertFalse(soldOut.isSelectable)
        assertTrue(soldOut.isSoldOutDuringSale)
        // A null ticket count inside the window is not treated as sold out.
        assertTrue(model(null, DateInterval(at(-1), at(1))).buildAvailability(context).isSelectable)
    }
}
