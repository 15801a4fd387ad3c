/*
 * Alpha animations whose visibility handling comes from showDuring, which SlideAnimation also
 * uses. Alpha runs from 0 to 1 when fading in and from 1 to 0 when fading out.
 */
package animation

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation

/** Fades [view] in ([fadeIn]) or out over [durationMs]; the view is shown first and gone once faded out. */
class FadeAnimation(view: View, fadeIn: Boolean, durationMs: Long) :
    AlphaAnimation(if (fadeIn) 0f else 1f, if (fadeIn) 1f else 0f) {
    init {
        showDuring(view, fadeIn, durationMs)
    }
}

/** Runs over [durationMs] with [view] shown from the start, and at the end shown ([staysShown]) or gone. */
internal fun Animation.showDuring(view: View, staysShown: Boolean, durationMs: Long) {
    duration = durationMs
    // Sets the animation's only listener, so a listener the caller sets later replaces these
    // visibility changes.
    setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {
            view.visibility = View.VISIBLE
        }

        override fun onAnimationEnd(animation: Animation) {
            view.visibility = if (staysShown) View.VISIBLE else View.GONE
        }

        override fun onAnimationRepeat(animation: Animation) = Unit
    })
}
