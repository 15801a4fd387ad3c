/*
 * trackPurchase fills the standard parameters of the Firebase Analytics purchase event and sends
 * it through track, so each call reports one purchase.
 */
package tracking

import analytics.AnalyticsCheckoutItem
import analytics.event.EventTracker
import android.content.Context
import android.os.Parcelable
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Reports a completed purchase: its currency, the items bought, their summed value and the payment
 * method.
 */
class PurchaseHelper(context: Context) : EventTracker(context, FirebaseAnalytics.Event.PURCHASE) {
    fun trackPurchase(currency: String, items: List<AnalyticsCheckoutItem>, paymentMethod: String) {
        putString(FirebaseAnalytics.Param.CURRENCY, currency)
        // Each item becomes a Bundle, in an array typed Parcelable? as putParcelableArray takes.
        putParcelableArray(FirebaseAnalytics.Param.ITEMS, items.map { it.toBundle() }.toTypedArray<Parcelable?>())
        // Items totalling 10.0 and 5.5 report 15.5; an empty list reports 0.0.
        putDouble(FirebaseAnalytics.Param.VALUE, items.sumOf { it.getTotalPrice() })
        putString(FirebaseAnalytics.Param.PAYMENT_TYPE, paymentMethod)
        track()
    }
}
