/*
 * Describes one checkout line item for analytics and converts it to a Bundle with item_* keys, so
 * it can be passed as one item entry of a logged event.
 */
package analytics

import android.os.Bundle

data class AnalyticsCheckoutItem(
    val id: Int,
    val name: String,
    val brand: String = "velrerix",
    val category: String = "event_ticket",
    val price: Double,
    val quantity: Int,
    val variant: String = "regular"
) {
    /**
     * Unrounded product, e.g. price 12.5 with quantity 3 gives 37.5.
     */
    fun getTotalPrice() = price * quantity

    fun toBundle() = Bundle().apply {
        // The numeric id is stored as a string, so 42 becomes "42".
        putString("item_id", "$id")
        putString("item_name", name)
        putString("item_brand", brand)
        putString("item_category", category)
        putDouble("price", price)
        putInt("quantity", quantity)
        putString("item_variant", variant)
    }
}
