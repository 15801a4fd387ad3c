/*
 * Classifies each cart change as an add or a removal by comparing the summed item quantity with
 * the previous call's total. It keeps that total and currency between calls, so it must see
 * changes in order.
 */
package app.analytics

import android.content.Context
import analytics.AnalyticsCheckoutItem

class CartEventTracker(
    context: Context
) {
    private val addToCartTracker: AddToCartEvent = AddToCartEvent(context)
    private val removeFromCartTracker: RemoveFromCartEvent = RemoveFromCartEvent(context)

    /**
     * -1 means no cart has been seen yet.
     */
    private var lastTotal = -1
    private var lastCurrency: String? = null

    fun trackCartChange(
        list: List<AnalyticsCheckoutItem>,
        currency: String?
    ) {
        // An empty cart before any earlier cart is ignored and leaves the state unset.
        if (list.isEmpty() && lastTotal == -1) return

        // With no currency now or before, nothing is sent and the total is not stored.
        val currency = currency ?: lastCurrency ?: return
        val newTotal = list.sumBy { it.quantity }

        // Only quantities count: totals 2 then 3 send an add, 3 then 1 a removal, and equal totals
        // send nothing.
        if (newTotal > lastTotal) {
            addToCartTracker.sendAddToCartEvent(currency, list)
        } else if (newTotal < lastTotal) {
            removeFromCartTracker.sendRemoveFromCartEvent(currency, list)
        }

        lastCurrency = currency
        lastTotal = newTotal
    }
}
