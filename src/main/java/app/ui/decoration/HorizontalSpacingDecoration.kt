/*
 * Gives every item the same offsets whatever its position. Two neighbours therefore end up twice
 * the horizontal spacing apart, while the outer items sit one spacing from the list's edges.
 */
package app.ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Gives every item [horizontalSpacing] on its left and right, and [verticalSpacing] above and
 * below.
 */
class HorizontalSpacingDecoration @JvmOverloads constructor(
    private val horizontalSpacing: Int,
    private val verticalSpacing: Int = 0,
) : RecyclerView.ItemDecoration() {

    /** With [sameVerticalSpacing] the items get the horizontal spacing above and below too. */
    constructor(horizontalSpacing: Int, sameVerticalSpacing: Boolean) :
        this(horizontalSpacing, if (sameVerticalSpacing) horizontalSpacing else 0)

    /**
     * There is no position check, so items at NO_POSITION get the offsets too.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = horizontalSpacing
        outRect.right = horizontalSpacing
        outRect.top = verticalSpacing
        outRect.bottom = verticalSpacing
    }
}
