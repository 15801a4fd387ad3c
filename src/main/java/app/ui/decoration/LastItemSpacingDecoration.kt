/*
 * Gives every item spacing on its top, left and right, and gives only the last item spacing at its
 * bottom, so items sit one spacing apart.
 */
package app.ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class LastItemSpacingDecoration(val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position: Int = parent.getChildLayoutPosition(view)
        // This is null when there is no adapter, which the check below treats as not last; with 5
        // items, only position 4 matches.
        val lastPosition: Boolean? = parent.adapter?.let { position == it.itemCount - 1 }
        outRect.top = spacing
        outRect.left = spacing
        outRect.right = spacing
        // Only the last item gets bottom spacing
        if (lastPosition == true) {
            outRect.bottom = spacing
        }
    }
}
