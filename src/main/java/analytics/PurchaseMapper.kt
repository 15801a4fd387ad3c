/*
 * Builds analytics checkout items by grouping a purchase's tickets on their id; an empty list
 * gives no items.
 */
package analytics

import event.model.EventTicketType

/**
 * Turns the tickets of a purchase (one entry per ticket bought) into analytics items: one item per
 * ticket type, its quantity the number of tickets of that type, in the order the types first appear.
 */
class PurchaseMapper {
    fun toAnalyticsItems(tickets: List<EventTicketType>): List<AnalyticsCheckoutItem> =
        tickets.groupBy { it.id }.map { (id, sameType) ->
            val type = sameType.first()
            // Name and price come from the first ticket of each id, and a missing price or amount
            // becomes 0.0. Tickets A, B, A give A×2 then B×1.
            AnalyticsCheckoutItem(
                id = id,
                name = type.name,
                price = type.price?.amount?.toDouble() ?: 0.0,
                quantity = sameType.size,
            )
        }
}
