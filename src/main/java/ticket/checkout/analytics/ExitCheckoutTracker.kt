/*
 * Reports the exit_ticket_checkout analytics event with the step the user left from.
 */
package ticket.checkout.analytics

import analytics.event.EventTracker
import android.content.Context

class ExitCheckoutTracker(
    context: Context
) : EventTracker(context, "exit_ticket_checkout") {
    /**
     * The step is put under the "step" key before track() is called.
     */
    fun trackStep(step: Int) {
        putInt("step", step)
        track()
    }
}
