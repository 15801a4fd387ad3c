/*
 * Sizes the two bars of a progress strip from one percent: the finished bar weighs the clamped
 * percent and the total bar the rest, so the two weights always sum to 100.
 */
package br.com.velrerix.presentation.dallatix.fragments.dallatix_list

import android.view.View
import android.widget.LinearLayout

/**
 * The progress strip under a sermon or series row: the finished bar takes the played share of the
 * width and the total bar the rest; nothing played hides the strip.
 */
object DallatixListItemBindings {
    @JvmStatic
    fun bindProgress(finishedBar: View, totalBar: View, percent: Float) {
        // Out-of-range input is clamped first, so 130 gives weights 100 and 0, and -5 becomes 0
        // and hides the strip.
        val played = percent.coerceIn(0f, 100f)
        val visibility = if (played > 0f) View.VISIBLE else View.GONE
        finishedBar.visibility = visibility
        totalBar.visibility = visibility
        (finishedBar.layoutParams as? LinearLayout.LayoutParams)?.let {
            it.weight = played
            finishedBar.layoutParams = it
        }
        (totalBar.layoutParams as? LinearLayout.LayoutParams)?.let {
            it.weight = 100f - played
            totalBar.layoutParams = it
        }
    }
}
