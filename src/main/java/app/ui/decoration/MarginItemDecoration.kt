/*
 * Sets only the offsets along the list's axis: the leading one depends on the position and the
 * flag, and the trailing one is set only for the last item. The offsets across the axis stay 0.
 */
package app.ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts [marginInPixels] between the items of a list (above each item of a vertical list, or
 * before each item of a [horizontal] one). With [maintainFirstAndLastMargins] the first item
 * also keeps its leading margin and the last item gets a trailing one; without it the list starts
 * and ends flush.
 */
class MarginItemDecoration @JvmOverloads constructor(
    private val marginInPixels: Int,
    private val maintainFirstAndLastMargins: Boolean = true,
    private val horizontal: Boolean = false,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val isFirst = position == 0
        // A single item is first and last at once, so it gets both margins with the flag and none
        // without it.
        val isLast = position == state.itemCount - 1
        // Example with margin 8 and 3 items: with the flag, leading is 8, 8, 8 and trailing 0, 0,
        // 8. Without it, leading is 0, 8, 8 and there is no trailing margin.
        val leading = if (isFirst && !maintainFirstAndLastMargins) 0 else marginInPixels
        val trailing = if (isLast && maintainFirstAndLastMargins) marginInPixels else 0
        if (horizontal) {
            outRect.left = leading
            outRect.right = trailing
        } else {
            outRect.top = leading
            outRect.bottom = trailing
        }
    }
}
