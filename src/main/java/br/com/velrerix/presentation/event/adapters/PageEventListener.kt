package br.com.velrerix.presentation.event.adapters

import event.model.Event
import destination.EventDestination

/**
 * Receives taps on rows of the paged event list.
 */
interface PageEventListener {
    val event: EventDestination
    fun onEventClick(event: Event)
}
