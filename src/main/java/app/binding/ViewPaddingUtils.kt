/*
 * Data binding adapter for the horizontalPadding attribute, usable on any View.
 */
package app.binding

import android.view.View
import androidx.databinding.BindingAdapter
import app.util3.DimensionUtils

object ViewPaddingUtils {
    @JvmStatic
    @BindingAdapter("horizontalPadding")
    fun setHorizontalPadding(view: View, padding: Int) {
        // The bound value is taken as dp and turned into pixels, which setPadding needs; top and
        // bottom padding stay unchanged.
        val px = DimensionUtils.dpToPx(view.context, padding)

        view.setPadding(px, view.paddingTop, px, view.paddingBottom)
    }
}
