/*
 * Groups the sessions of one month and year under a display label.
 */
package br.com.velrerix.presentation.event.model

import java.text.DateFormatSymbols

class EventMonthModel(val month: Int, val year: Int, val eventList: MutableList<EventSessionModel>) {
    /**
     * The label is computed once at construction. Month is zero-based, so 0 gives the first month
     * name in the default locale. Any value outside 0..11 yields an empty label.
     */
    val label: String = if (month in 0..11) {
        DateFormatSymbols().months[month].capitalize() + "/" + year
    } else {
        ""
    }
}
