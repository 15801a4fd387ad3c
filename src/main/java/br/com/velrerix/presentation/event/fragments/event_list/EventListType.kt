/*
 * Chosen by the activity; only ALL_EVENTS shows the filter chips.
 */
package br.com.velrerix.presentation.event.fragments.event_list

/**
 * Which events a list shows: the hub's upcoming events or the full, filterable list.
 */
enum class EventListType {
    NEXT_EVENTS,
    ALL_EVENTS,
}
