/*
 * Collects event parameters in one Bundle and sends them with a named event to Firebase Analytics.
 * Callers fill the Bundle through the put methods first and then call logEvent. Nothing here
 * clears the Bundle, so values from earlier puts go out again with later events from the same
 * instance.
 */
package analytics

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import com.google.firebase.analytics.FirebaseAnalytics

open class AnalyticsTracker {

    /**
     * Protected so subclasses can add keys; putting an existing key again overwrites its earlier
     * value.
     */
    protected val params = Bundle()

    fun logEvent(context: Context, name: String) {
        FirebaseAnalytics.getInstance(context).logEvent(name, params)
    }

    fun putDouble(key: String, value: Double) {
        params.putDouble(key, value)
    }

    fun putInt(key: String, value: Int) {
        params.putInt(key, value)
    }

    fun putParcelableArray(key: String, value: Array<Parcelable?>) {
        params.putParcelableArray(key, value)
    }

    fun putString(key: String, value: String) {
        params.putString(key, value)
    }
}
