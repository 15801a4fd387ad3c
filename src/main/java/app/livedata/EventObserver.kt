/*
 * Passes an observed event's content to the callback once; null events, already-handled events and
 * null content are skipped.
 */
package app.livedata

import androidx.lifecycle.Observer

class EventObserver<T>(private val onEventUnconsumedContent: (T) -> Unit) : Observer<Event<T?>> {

    override fun onChanged(event: Event<T?>?) {
        event?.getContentIfNotHandled()?.let {
            onEventUnconsumedContent(it)
        }
    }
}
