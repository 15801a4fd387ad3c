/*
 * Adds padding only at the list's two ends, judged from each child's adapter position and the
 * state's item count.
 */
package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts [offsetInPixels] at the two ends of a list: above the first item and below the last of a
 * [vertical] list, or left of the first and right of the last of a horizontal one.
 */
class OffsetItemDecoration(
    private val offsetInPixels: Int,
    private val vertical: Boolean,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // No adapter position means no offset for that child.
        if (position == RecyclerView.NO_POSITION) return
        val leading = if (position == 0) offsetInPixels else 0
        // A single-item list gets both offsets: with 16, position 0 is also itemCount - 1, so it
        // gets 16 at each end.
        val trailing = if (position == state.itemCount - 1) offsetInPixels else 0
        if (vertical) {
            outRect.top += leading
            outRect.bottom += trailing
        } else {
            outRect.left += leading
            outRect.right += trailing
        }
    }
}
