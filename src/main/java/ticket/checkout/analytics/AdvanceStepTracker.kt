/*
 * Reports the advance_step_ticket_checkout analytics event with the origin and destination
 * checkout steps.
 */
package ticket.checkout.analytics

import analytics.event.EventTracker
import android.content.Context

class AdvanceStepTracker(
    context: Context
) : EventTracker(context, "advance_step_ticket_checkout") {
    /**
     * Both steps are put before track(), as given, with no check between them.
     */
    fun trackStep(fromStep: Int, toStep: Int) {
        putInt("from_step", fromStep)
        putInt("to_step", toStep)
        track()
    }
}
