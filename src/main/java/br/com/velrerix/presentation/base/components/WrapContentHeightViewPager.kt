/*
 * A ViewPager whose height follows the page at the current item's child index instead of filling
 * its parent, and whose swipe gestures depend on pagingEnabled. onMeasure measures that child with
 * unlimited height and measures again using its height, and the page-change listener requests a
 * new layout on every page selection so the height follows the new page.
 */
package br.com.velrerix.presentation.base.components

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.max

class WrapContentHeightViewPager : ViewPager {
    private var pagingEnabled = true
    /**
     * Registered only while the pager is attached to a window, and requests a new layout so that
     * onMeasure runs again for the newly selected page.
     */
    private val pageChangeListener = object : OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

        override fun onPageScrollStateChanged(state: Int) {}

        override fun onPageSelected(position: Int) {
            requestLayout()
        }
    }

    /**
     * Passing a null context throws NullPointerException because of the non-null assertion.
     */
    constructor(context: Context?) : super(context!!)
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Adding on attach and removing on detach keeps one registration, even if the view is
        // detached and attached again.
        addOnPageChangeListener(pageChangeListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        removeOnPageChangeListener(pageChangeListener)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // If no child exists at that index, the first measurement stands.
        val view = getChildAt(currentItem) ?: return
        // An UNSPECIFIED height lets the child report its full natural height.
        view.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        // The second pass takes whichever of the two MeasureSpec values is larger, comparing their
        // raw int values.
        super.onMeasure(
            widthMeasureSpec,
            max(heightMeasureSpec, View.MeasureSpec.makeMeasureSpec(view.measuredHeight, View.MeasureSpec.EXACTLY))
        )
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // While paging is enabled the base class decides whether a touch is intercepted.
        return pagingEnabled && super.onInterceptTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return pagingEnabled && super.onTouchEvent(event)
    }
}
