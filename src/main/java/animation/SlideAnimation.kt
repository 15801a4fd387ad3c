/*
 * Moves only vertically, in units of the view's own height, where -1 is one full height above its
 * layout position. Sliding in runs from -1 to 0 and sliding out from 0 to -1, with visibility set
 * by showDuring.
 */
package animation

import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation

/**
 * Slides [view] down into place ([slideIn]) or up out of sight by its own height over [durationMs];
 * the view is shown first and gone once slid out.
 */
class SlideAnimation(view: View, slideIn: Boolean, durationMs: Long) : TranslateAnimation(
    Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
    Animation.RELATIVE_TO_SELF, if (slideIn) -1f else 0f, Animation.RELATIVE_TO_SELF, if (slideIn) 0f else -1f,
) {
    init {
        showDuring(view, slideIn, durationMs)
    }
}
