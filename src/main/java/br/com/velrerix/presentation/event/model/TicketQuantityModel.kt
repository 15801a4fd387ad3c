/*
 * Gives display text for a ticket type and a chosen quantity, such as "x3".
 */
package br.com.velrerix.presentation.event.model

import event.model.EventTicketType

class TicketQuantityModel(val entity: EventTicketType, val quantity: Int) {
    /**
     * A missing price shows as an empty string.
     */
    val priceText get() = entity.price?.toString() ?: ""
    val quantityText get() = "x$quantity"
    val name get() = entity.name
}
