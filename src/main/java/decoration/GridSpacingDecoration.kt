/*
 * Sets each item's offsets from its column and adapter position, so the grid gets even inner gaps
 * and its own outer margin.
 */
package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Spacing for a grid (GridLayoutManager or StaggeredGridLayoutManager): [horizontalSpacing]
 * between columns, [verticalSpacing] between rows and [edgeSpacing] around the grid's outer edges.
 * The column comes from the item's span index, so staggered grids get it right too.
 */
class GridSpacingDecoration(
    private val horizontalSpacing: Int,
    private val verticalSpacing: Int,
    private val edgeSpacing: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        // Any other layout params count as column 0 of 1, so that item gets edgeSpacing on both
        // sides.
        val (column, spanCount) = when (val params = view.layoutParams) {
            is StaggeredGridLayoutManager.LayoutParams ->
                params.spanIndex to ((parent.layoutManager as? StaggeredGridLayoutManager)?.spanCount ?: 1)
            is GridLayoutManager.LayoutParams ->
                params.spanIndex to ((parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1)
            else -> 0 to 1
        }
        outRect.left = if (column == 0) edgeSpacing else horizontalSpacing / 2
        // The gap is split floor and rest so neighbours add up to the full spacing: with 9 and
        // three columns, column 0 gets right 5, column 1 left 4 and right 5, column 2 left 4.
        outRect.right = if (column == spanCount - 1) edgeSpacing else horizontalSpacing - horizontalSpacing / 2
        // Positions below spanCount count as the first row and get edgeSpacing on top.
        outRect.top = if (position < spanCount) edgeSpacing else verticalSpacing
        if (position == state.itemCount - 1) outRect.bottom = edgeSpacing
    }
}
