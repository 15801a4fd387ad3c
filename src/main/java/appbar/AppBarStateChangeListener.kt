/*
 * Turns continuous offset callbacks into state changes. It keeps the last state in a field and
 * calls onStateChanged only when the state differs.
 */
package appbar

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * Reports an app bar's state when it changes, rather than every offset: [EXPANDED] at offset 0,
 * [COLLAPSED] once it has scrolled its whole range, [IDLE] in between.
 */
abstract class AppBarStateChangeListener : AppBarLayout.OnOffsetChangedListener {

    /**
     * Starts as IDLE, so a first callback in mid-scroll reports nothing.
     */
    private var state = IDLE

    final override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val newState = when {
            verticalOffset == 0 -> EXPANDED
            // The offset is 0 or negative, so with a 300 px range, -300 gives COLLAPSED and -150
            // gives IDLE.
            abs(verticalOffset) >= appBarLayout.totalScrollRange -> COLLAPSED
            else -> IDLE
        }
        if (newState != state) {
            state = newState
            onStateChanged(appBarLayout, newState)
        }
    }

    abstract fun onStateChanged(appBarLayout: AppBarLayout, state: Int)

    companion object {
        const val EXPANDED = 0
        const val COLLAPSED = 1
        const val IDLE = 2
    }
}
