/*
 * Reserves and paints gaps between RecyclerView rows. getItemOffsets makes room below a row and
 * onDraw fills that room with a rectangle. Both ask hasGap, so a painted gap always sits where
 * space was reserved.
 */
package app.ui.decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves a gap of [dividerSize] pixels below each item of a vertical list, painted in
 * [dividerColor] when one is given (0 leaves it transparent). The last item gets the gap only
 * with [includeLast].
 */
class DividerItemDecoration private constructor(
    private val dividerSize: Int,
    private val includeLast: Boolean,
    @ColorInt private val dividerColor: Int,
) : RecyclerView.ItemDecoration() {

    /**
     * Java callers get (size) and (size, includeLast). The colour stays 0, so these forms only
     * space the rows.
     */
    @JvmOverloads
    constructor(dividerSize: Int, includeLast: Boolean = false) : this(dividerSize, includeLast, 0)

    constructor(dividerSize: Int, @ColorInt dividerColor: Int) : this(dividerSize, false, dividerColor)

    private val paint = Paint().apply { color = dividerColor }

    /**
     * NO_POSITION never gets a gap. Every other row but the last does: with 5 items, rows 0 to 3
     * get one, or all five with includeLast.
     */
    private fun hasGap(position: Int, itemCount: Int) =
        position != RecyclerView.NO_POSITION && (includeLast || position < itemCount - 1)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (hasGap(parent.getChildAdapterPosition(view), state.itemCount)) {
            outRect.bottom = dividerSize
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (dividerColor == 0) return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasGap(parent.getChildAdapterPosition(child), state.itemCount)) continue
            // translationY is added so the painted gap moves with a row while it is animated.
            val top = child.bottom.toFloat() + child.translationY
            canvas.drawRect(
                child.left.toFloat(), top, child.right.toFloat(), top + dividerSize, paint
            )
        }
    }
}
