/*
 * Two fields carry state between scroll events. currentPage starts at 0, so the first request is
 * for page 1. requestedAtItemCount holds the item count seen at the last request, and a request
 * fires only when that count has changed since.
 */
package scroll

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

/**
 * Paging for a list laid out inside a NestedScrollView (the list itself does not scroll): when the
 * scroll view is scrolled down to the end of its content, asks for the next page, unless a page is
 * [isLoading] or the list has not changed size since the last request.
 */
abstract class EndlessScrollListener(
    private val layoutManager: RecyclerView.LayoutManager?,
) : NestedScrollView.OnScrollChangeListener {

    private var currentPage = 0
    /**
     * Starts at -1 so the first time the end is reached a request is sent, even for an empty list.
     */
    private var requestedAtItemCount = -1

    /** Asks for page [page]; [totalItemsCount] is the list's item count when asked. */
    abstract fun onScrolled(page: Int, totalItemsCount: Int)

    open fun isLoading(): Boolean = false

    override fun onScrollChange(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int,
    ) {
        // Only scrolling down counts, and a scroll view with no child has no end to reach.
        if (scrollY <= oldScrollY || v.childCount == 0) return
        val content = v.getChildAt(v.childCount - 1)
        // Content bottom 2000, view height 800 and scrollY 1200 give 0, so the end is reached.
        val reachedEnd = content.bottom - (v.height + scrollY) <= 0
        if (!reachedEnd || isLoading()) return

        val totalItemsCount = layoutManager?.itemCount ?: 0
        // A page that added no items leaves the count unchanged, so paging stops until the list
        // grows.
        if (totalItemsCount == requestedAtItemCount) return
        requestedAtItemCount = totalItemsCount
        currentPage++
        onScrolled(currentPage, totalItemsCount)
    }
}
