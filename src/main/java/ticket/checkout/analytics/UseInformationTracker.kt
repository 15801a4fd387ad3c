/*
 * Reports the use_my_information analytics event with the chosen index.
 */
package ticket.checkout.analytics

import analytics.event.EventTracker
import android.content.Context

class UseInformationTracker(
    context: Context
) : EventTracker(context, "use_my_information") {
    /**
     * The index is put unchanged under the "index" key before track() is called.
     */
    fun trackIndex(index: Int) {
        putInt("index", index)
        track()
    }
}
