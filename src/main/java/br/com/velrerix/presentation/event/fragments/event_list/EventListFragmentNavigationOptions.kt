/*
 * Values posted on the event list's navigation stream, paired with an optional payload in
 * EventListFragmentEvent.
 */
package br.com.velrerix.presentation.event.fragments.event_list

/**
 * Where the event list asks to go; IDLE is the resting state before any navigation.
 */
enum class EventListFragmentNavigationOptions {
    IDLE,
    EVENT_FILTER,
    EVENT_DETAIL,
    EVENT_LIST,
}
