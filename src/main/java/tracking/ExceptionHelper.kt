/*
 * Each showError call sets the description parameter on the "exception" event and sends it at once
 * through EventTracker.track.
 */
package tracking

import analytics.event.EventTracker
import android.content.Context

/**
 * Reports an error the user was shown (e.g. a refused purchase) with its message.
 */
class ExceptionHelper(context: Context) : EventTracker(context, "exception") {
    fun showError(message: String) {
        putString("description", message)
        track()
    }
}
