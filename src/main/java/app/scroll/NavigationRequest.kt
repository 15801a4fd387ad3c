/*
 * Pairs a calendar navigation option with an optional, untyped extra value.
 */
package app.scroll

import br.com.velrerix.presentation.event.pages.calendar.EventCalendarNavigationOptions

class NavigationRequest(
    val option: EventCalendarNavigationOptions,
    val extra: Any?,
)
