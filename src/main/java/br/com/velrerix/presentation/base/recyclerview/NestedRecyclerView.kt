package br.com.velrerix.presentation.base.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.view.NestedScrollingParent
import androidx.recyclerview.widget.RecyclerView

/**
 * Tracks at most one nested-scroll target at a time, and lets this list scroll again once that
 * target reports vertical movement it could not use.
 */
class NestedRecyclerView : RecyclerView, NestedScrollingParent {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    private var nestedTarget: View? = null
    private var targetConsumedScroll: Boolean = false
    private var parentScrolling: Boolean = false
    private var dispatchingTouch: Boolean = false

    /**
     * This method is used to handle all touch events and bind/unbind the [NestedRecyclerView]
     * (and its children) to capture the nested scrolls. If the [nestedTarget] is
     * set, when a touch event is sent to this view it will be consumed and we will dispatch the
     * event to all its children since it will be considered as a nested scroll event and used
     * according to [parentScrolling] and [targetConsumedScroll] values.
     *
     * When a touch event is considered as a nested scroll event and the child consumes the
     * entire event the parent view will never get the command to scroll itself, but if the
     * child does not consume the entire event, for example if it's already at the end of the
     * scrollable view, the parent view will consume this event and will be scrolled automatically
     * by the RecyclerView's touch handler, and for this reason we can't consume this event intercepting
     * it here, we need to dispatch the touch event again so all views can scroll in the way as expected.
     *
     * @param ev the Touch event
     * @return the state related to the event scroll if it was handled or not
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val validateScroll = nestedTarget != null
        if (validateScroll) {
            // The flag is set only during the first dispatch. Interception is blocked while
            // children see the event, and allowed again for any second dispatch.
            dispatchingTouch = true
        }
        val handled = super.dispatchTouchEvent(ev)
        if (validateScroll) {
            dispatchingTouch = false
            if (!handled || parentScrolling) {
                // The same event goes through a second time with interception allowed, so this
                // list can take the vertical movement the child left over.
                return super.dispatchTouchEvent(ev)
            }
        }
        return handled
    }

    /**
     * As we want to allow all scrollable child views to handle their nested scrolls after this
     * view (if has) gets a child to handle, we need to prohibit any intercepts here.
     *
     * @param e the MotionEvent
     * @return true to intercept the event (not allowed while nestedTarget is populated), otherwise
     * calls the super implementation of this method
     */
    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        // Returning false while dispatchingTouch is set keeps the event flowing to the child that
        // owns the nested scroll.
        return !dispatchingTouch && super.onInterceptTouchEvent(e)
    }

    /**
     * This method is called when the nested scroll was consumed and gives us the state
     * of what was consumed by the child or not through the [dxConsumed], [dyConsumed] and
     * [dxUnconsumed], [dyUnconsumed] values.
     *
     * @param target the View related to the nested scroll
     * @param dxConsumed the horizontal amount consumed by the target
     * @param dyConsumed the vertical amount consumed by the target
     * @param dxUnconsumed the horizontal amount not consumed by the target
     * @param dyUnconsumed the vertical amount not consumed by the target
     */
    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int
    ) {
        // only care about the nestedTarget and when the parentScrolling is not needed yet
        if (target == nestedTarget && !targetConsumedScroll) {
            // Only vertical deltas decide ownership. Once targetConsumedScroll is true, the guard
            // above skips further calls until the next accept or stop.
            if (dyConsumed != 0) {
                // the child consumed the scroll, so we keep the child
                targetConsumedScroll = true
                // the child is the one scrolling, so must not scroll this parent
                parentScrolling = false
            } else if (dyConsumed == 0 && dyUnconsumed != 0) {
                // we have leftover space here, so need to make sure the parent gets the event
                // to consume as well and notify the dispatchTouchEvent to call again the
                // super implementation, so we can dispatch the scroll event again and have
                // the parent view have a chance to scroll if it was not already at the end
                parentScrolling = true
                // Lets the target's ancestors intercept again, undoing any earlier request to
                // disallow it.
                target.parent?.requestDisallowInterceptTouchEvent(false)
            }
        }
    }

    /**
     * Registers the target of an accepted nested scroll and resets the scroll states.
     *
     * @param child the View related to the scroll
     * @param target the target View that got the nested scroll
     * @param axes registered nested scroll axes
     */
    override fun onNestedScrollAccepted(child: View, target: View, axes: Int) {
        // only care about scrolls on the horizontal axis flag
        if ((SCROLL_AXIS_HORIZONTAL and axes) != 0) {
            // we got the view to check nested scrolls
            nestedTarget = target
            // there is no consumed scroll right now, reset states
            targetConsumedScroll = false
            parentScrolling = false
        }
        super.onNestedScrollAccepted(child, target, axes)
    }

    /**
     * Clearing nestedTarget returns dispatchTouchEvent to a single plain dispatch.
     */
    override fun onStopNestedScroll(child: View) {
        nestedTarget = null
        targetConsumedScroll = false
        parentScrolling = false
    }

    /**
     * Only gestures carrying the horizontal axis flag are accepted, so purely vertical nested
     * scrolls from children are never tracked here.
     */
    override fun onStartNestedScroll(child: View, target: View, nestedScrollAxes: Int): Boolean {
        return (SCROLL_AXIS_HORIZONTAL and nestedScrollAxes) != 0
    }

}
