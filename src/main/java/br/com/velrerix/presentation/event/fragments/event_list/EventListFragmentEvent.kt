package br.com.velrerix.presentation.event.fragments.event_list

/**
 * A navigation request of the event list; data is the Event for EVENT_DETAIL and null otherwise.
 */
class EventListFragmentEvent(
    val option: EventListFragmentNavigationOptions,
    val data: Any?,
)
