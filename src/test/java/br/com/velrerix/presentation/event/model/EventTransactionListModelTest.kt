/*
 * Checks EventTransactionListModel.showCancelButton on transactions that differ only in price and
 * in how far the event's end lies from now. The payment and listener are fixed and inert, so only
 * the price and date rule are under test. The event interval is built relative to the current
 * time, so the cases do not age.
 */
package br.com.velrerix.presentation.event.model

import br.com.velrerix.domain.model.currency.Currency
import br.com.velrerix.domain.model.currency.Money
import br.com.velrerix.presentation.event.pages.transaction_list.EventTransactionListener
import event.model.EventTicketEvent
import event.model.EventTransactionOutput
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import payment2.Payment
import util.datetime.DateInterval
import util.datetime.LocalDateValue
import java.time.LocalDateTime

/** The cancel rule: only a free transaction of an event not yet past can be cancelled. */
class EventTransactionListModelTest {
    /**
     * Every callback does nothing, because only showCancelButton is asserted.
     */
    private val listener = object : EventTransactionListener {
        override fun showCancelTransactionDialog(model: EventTransactionListModel) = Unit
        override fun copyPixDigits(model: EventTransactionListModel) = Unit
        override fun copyBilletDigits(model: EventTransactionListModel) = Unit
        override fun openEventTicketDetail(model: EventTransactionListModel) = Unit
        override fun showTicketSelection(model: EventTransactionListModel) = Unit
    }

    /**
     * The event ends endInDays from now and starts one day earlier. Worked example: endInDays = -1
     * ends yesterday and started two days ago.
     */
    private fun event(endInDays: Long) = EventTicketEvent(
        3, "/api/v2/event/3/", "Retiro",
        DateInterval(LocalDateValue(LocalDateTime.now().plusDays(endInDays - 1)), LocalDateValue(LocalDateTime.now().plusDays(endInDays))),
        null
    )

    private fun transaction(price: Money?, endInDays: Long) = EventTransactionListModel(
        EventTransactionOutput(8, Payment("free", "processed"), null, null, price, null, null, event(endInDays), emptyList()),
        listener
    )

    @Test
    fun onlyFreeTransactionsOfEventsNotYetPastCanBeCancelled() {
        // Zero price with a future end gives the button. A price of 50, an event that ended
        // yesterday, or a null price each remove it.
        assertTrue(transaction(Money(0, Currency.BRL), endInDays = 2).showCancelButton())
        assertFalse(transaction(Money(50, Currency.BRL), endInDays = 2).showCancelButton())
        assertFalse(transaction(Money(0, Currency.BRL), endInDays = -1).showCancelButton())
        assertFalse(transaction(null, endInDays = 2).showCancelButton())
    }
}
