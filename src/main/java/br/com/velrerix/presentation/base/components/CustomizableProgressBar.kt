/*
 * A ProgressBar that defaults to the horizontal style and fixes its max at 100 in init, so callers
 * set progress as a percentage; for example, 40 fills 40% of the bar.
 */
package br.com.velrerix.presentation.base.components

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * A horizontal progress bar from 0 to 100 (a reading plan's progress, the download plan dialog's
 * work in progress).
 */
class CustomizableProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyleHorizontal,
) : ProgressBar(context, attrs, defStyleAttr) {
    init {
        max = 100
    }
}
