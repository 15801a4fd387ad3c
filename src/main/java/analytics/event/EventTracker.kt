/*
 * Gives subclasses a track() call that logs the fixed event name with the held context.
 */
package analytics.event

import android.content.Context
import analytics.AnalyticsTracker

abstract class EventTracker(private val context: Context, private val eventName: String) :
    AnalyticsTracker() {

    fun track() {
        logEvent(context, eventName)
    }
}
