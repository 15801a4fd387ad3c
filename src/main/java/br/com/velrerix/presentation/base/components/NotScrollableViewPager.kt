/*
 * A ViewPager that ignores touch swipes unless pagingEnabled is true, while pages can still be
 * changed from code.
 */
package br.com.velrerix.presentation.base.components

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

open class NotScrollableViewPager(
    context: Context,
    attrs: AttributeSet
) : ViewPager(context, attrs) {
    /**
     * Defaults to false, so a new pager does not respond to swipes.
     */
    var pagingEnabled = false

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // Short-circuits, so while paging is disabled the base class never sees the event and the
        // pager reports it unhandled.
        return this.pagingEnabled && super.onInterceptTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return this.pagingEnabled && super.onTouchEvent(event)
    }
}
