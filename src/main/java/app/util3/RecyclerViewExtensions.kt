/*
 * Adds a scroll listener that calls onBottomReached when scrolling stops and the list cannot move
 * further down.
 */
package app.util3

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.addOnBottomReachedListener(onBottomReached: () -> Unit) {
    this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // It checks only on the idle state, so the callback fires once when a scroll ends
            // rather than on every scroll step.
            if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                onBottomReached()
            }
        }
    })
}
