/*
 * Sends a remove-from-cart analytics event: it sets the currency, each item as a Bundle and a
 * summed value through the inherited put calls, then calls track().
 */
package app.analytics

import android.content.Context
import android.os.Parcelable
import analytics.AnalyticsCheckoutItem
import analytics.event.EventTracker
import com.google.firebase.analytics.FirebaseAnalytics

class RemoveFromCartEvent(context: Context) : EventTracker(context, FirebaseAnalytics.Event.REMOVE_FROM_CART) {
    fun sendRemoveFromCartEvent(currency: String, items: List<AnalyticsCheckoutItem>) {
        putString(FirebaseAnalytics.Param.CURRENCY, currency)
        putParcelableArray(FirebaseAnalytics.Param.ITEMS, items.map { it.toBundle() }.toTypedArray<Parcelable?>())
        // The value covers the items passed in, e.g. prices 4.0 and 6.0 give 10.0; an empty list
        // gives 0.0.
        putDouble(FirebaseAnalytics.Param.VALUE, items.sumByDouble { it.getTotalPrice() })
        track()
    }
}
