/*
 * Pins how EventBaseModel.getInscriptionStatus maps an event to a status. Each case builds an
 * Event in which only the server status, the subscription-active flag and the available-tickets
 * string vary. A non-null status string wins over the flags. The flags decide only when the status
 * is null.
 */
package br.com.velrerix.presentation.event.model

import br.com.velrerix.domain.model.currency.Currency
import br.com.velrerix.presentation.event.model.EventBaseModel.EventBaseInscriptionStatus
import event.model.Event
import org.junit.Assert.assertEquals
import org.junit.Test
import util.datetime.DateInterval

/** The registration-status gate: buying needs OPEN, from the server's status or, lacking it, the event's own flags. */
class EventBaseModelTest {
    /**
     * Positional arguments: availableTickets, subscriptionActive and status sit in the slots
     * shown, and every other field is null.
     */
    private fun event(status: String?, subscriptionActive: Boolean?, availableTickets: String?) = Event(
        7, "/api/v2/event/7/", "Congresso", null, null,
        DateInterval("2026-03-07T09:00:00", "2026-03-08T18:00:00"),
        null, availableTickets, null, null, null, null, subscriptionActive, null, null, null, null,
        null, null, null, null, null, null, null, null, status, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, Currency.BRL
    )

    private fun status(status: String?, active: Boolean? = null, available: String? = null) =
        EventBaseModel(event(status, active, available)).getInscriptionStatus()

    @Test
    fun serverStatusDecidesWhenPresent() {
        // The server status overrides the flag: "active" with the flag false still gives OPEN.
        assertEquals(EventBaseInscriptionStatus.OPEN, status("active", active = false))
        assertEquals(EventBaseInscriptionStatus.FULL, status("sold_out", active = true))
        assertEquals(EventBaseInscriptionStatus.OUT_OF_DATE, status("expired"))
        assertEquals(EventBaseInscriptionStatus.SALE_NOT_STARTED, status("sale_not_started"))
        // An unknown status string gives NO_NEED_FOR_SUBSCRIPTION even when the flag is true.
        assertEquals(EventBaseInscriptionStatus.NO_NEED_FOR_SUBSCRIPTION, status("whatever", active = true))
    }

    @Test
    fun withoutServerStatusTheEventFlagsDecide() {
        // With the flag true, OPEN is the result even when "0" tickets are available.
        assertEquals(EventBaseInscriptionStatus.OPEN, status(null, active = true, available = "0"))
        // An empty availableTickets string with the flag false gives NO_NEED_FOR_SUBSCRIPTION,
        // while "0" gives FULL and "12" gives OUT_OF_DATE.
        assertEquals(EventBaseInscriptionStatus.NO_NEED_FOR_SUBSCRIPTION, status(null, active = false, available = ""))
        assertEquals(EventBaseInscriptionStatus.FULL, status(null, active = false, available = "0"))
        assertEquals(EventBaseInscriptionStatus.OUT_OF_DATE, status(null, active = false, available = "12"))
    }
}
