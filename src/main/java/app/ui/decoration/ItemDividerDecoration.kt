/*
 * Paints lines in onDraw without reserving any space through getItemOffsets. Each line lies
 * beneath the items, in the first pixel row below a row's bottom.
 */
package app.ui.decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a one-pixel line under every row but the last. The line is inset by [dividerMargin] on
 * both sides; rows that are not cards only get that inset when [needSideMarginWithoutCard] is set
 * (cards already carry their own margin), otherwise their line runs edge to edge.
 */
class ItemDividerDecoration(
    private val dividerMargin: Int,
    private val needSideMarginWithoutCard: Boolean,
) : RecyclerView.ItemDecoration() {

    /**
     * One paint with a fixed colour serves every line.
     */
    private val paint = Paint().apply { color = 0x1F000000 }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child: View = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            // NO_POSITION and the last adapter item get no line; with 4 items, only rows 0 to 2
            // get one.
            if (position == RecyclerView.NO_POSITION || position >= state.itemCount - 1) continue
            val inset = if (child is CardView || needSideMarginWithoutCard) dividerMargin else 0
            // translationY keeps the line with a row that is moving in an animation.
            val top = child.bottom.toFloat() + child.translationY
            canvas.drawRect(
                (child.left + inset).toFloat(), top, (child.right - inset).toFloat(), top + 1f, paint
            )
        }
    }
}
