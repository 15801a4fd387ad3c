/*
 * EventPageAdapter rows call onEventClick with the tapped row's Event.
 */
package br.com.velrerix.presentation.event.adapters

import event.model.Event
import item.ItemActions

interface PageEventListener {
    val event: ItemActions
    fun onEventClick(event: Event)
}
