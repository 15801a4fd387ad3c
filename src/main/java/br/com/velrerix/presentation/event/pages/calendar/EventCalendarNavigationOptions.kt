/*
 * Values of the calendar's navigation requests; the fragment acts only on this one.
 */
package br.com.velrerix.presentation.event.pages.calendar

/**
 * Where the calendar asks to go: the detail of a tapped event.
 */
enum class EventCalendarNavigationOptions {
    EVENT_DETAIL,
}
