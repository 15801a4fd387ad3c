/*
 * EventClickAdapter calls onEventClick with the Event of a tapped card.
 */
package br.com.velrerix.presentation.event.adapters

import event.model.Event
import item.ItemActions

interface EventListener {
    val event: ItemActions
    fun onEventClick(event: Event)
}
