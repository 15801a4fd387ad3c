/*
 * A pager that cannot be swiped and records which page was showing before each setCurrentItem(int)
 * call.
 */
package br.com.velrerix.presentation.base.components

import android.content.Context
import android.util.AttributeSet

class CachesLastItemNotScrollableViewPager(
    context: Context,
    attrs: AttributeSet
) : NotScrollableViewPager(context, attrs) {
    var previousItem = 0
        private set

    override fun setCurrentItem(item: Int) {
        // Read before super changes currentItem.
        previousItem = currentItem
        super.setCurrentItem(item)
    }
}
