package br.com.velrerix.presentation.event.adapters

import event.model.Event
import destination.EventDestination

/**
 * Receives taps on highlighted events.
 */
interface EventListener {
    val event: EventDestination
    fun onEventClick(event: Event)
}
