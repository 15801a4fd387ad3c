/*
 * Sends an add-to-cart analytics event: it sets the currency, each item as a Bundle and a summed
 * value through the inherited put calls, then calls track().
 */
package app.analytics

import android.content.Context
import android.os.Parcelable
import analytics.AnalyticsCheckoutItem
import analytics.event.EventTracker
import com.google.firebase.analytics.FirebaseAnalytics

class AddToCartEvent(context: Context) : EventTracker(context, FirebaseAnalytics.Event.ADD_TO_CART) {
    fun sendAddToCartEvent(currency: String, items: List<AnalyticsCheckoutItem>) {
        putString(FirebaseAnalytics.Param.CURRENCY, currency)
        putParcelableArray(FirebaseAnalytics.Param.ITEMS, items.map { it.toBundle() }.toTypedArray<Parcelable?>())
        // The value is the sum of each item's getTotalPrice(), e.g. items at 10.0 and 5.5 give
        // 15.5; an empty list gives 0.0.
        putDouble(FirebaseAnalytics.Param.VALUE, items.sumByDouble { it.getTotalPrice() })
        track()
    }
}
