/*
 * Lays out RecyclerView items in a line and sizes each one along the orientation axis as a
 * fraction, ratio, of the padded inner size. All three layout-param factories go through
 * applyRatio, so items get this size however their params are made. With one item or none, the
 * base size is kept.
 */
package br.com.velrerix.presentation.base.layoutmanager

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class RatioLayoutManager(
    private val ratio: Double,
    context: Context?,
    orientation: Int,
    reverseLayout: Boolean,
) : LinearLayoutManager(context, orientation, reverseLayout) {

    private val availableWidth: Int
        get() = width - paddingStart - paddingEnd

    private val availableHeight: Int
        get() = height - paddingTop - paddingBottom

    private fun hasMultipleItems(): Boolean {
        return itemCount > 1
    }

    /**
     * itemCount is read when params are generated, so params made while only one item existed keep
     * the base size.
     */
    private fun applyRatio(layoutParams: RecyclerView.LayoutParams): RecyclerView.LayoutParams {
        return layoutParams.apply {
            when (orientation) {
                HORIZONTAL -> {
                    // Example: width 1080, paddings 40 each, ratio 0.8 gives (1000 × 0.8).toInt()
                    // = 800.
                    width = if (hasMultipleItems()) (availableWidth * ratio).toInt() else layoutParams.width
                }

                VERTICAL -> {
                    height = if (hasMultipleItems()) (availableHeight * ratio).toInt() else layoutParams.height
                }
            }
        }
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return applyRatio(super.generateDefaultLayoutParams())
    }

    override fun generateLayoutParams(layoutParams: ViewGroup.LayoutParams?): RecyclerView.LayoutParams {
        return applyRatio(super.generateLayoutParams(layoutParams))
    }

    override fun generateLayoutParams(context: Context?, attrs: AttributeSet?): RecyclerView.LayoutParams {
        return applyRatio(super.generateLayoutParams(context, attrs))
    }
}
