/*
 * Ties the member list's scrolling to paging: when the base listener signals the end of the list
 * is near, it checks the view model's pagination and, only if another page exists, asks for it.
 */
package br.com.velrerix.presentation.cell.management.report.register.searchmember

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.paging.hasNextPage
import app.list.EndlessScrollListener

// Requests the next page of members while more pages are available
internal class PaginationScrollListener(
    private val activity: ReportCellMeetingRegisterSearchMemberActivity,
    layoutManager: RecyclerView.LayoutManager?,
) : EndlessScrollListener(layoutManager as LinearLayoutManager) {
    override fun onLoadMore(
        page: Int,
        totalItemsCount: Int,
    ) {
        if (activity.viewModel.pagination.hasNextPage) {
            // The adapter's load-more row is shown before the request starts, so it is visible
            // while loadMore runs.
            activity.adapter?.showLoadMore()
            activity.viewModel.loadMore()
        }
    }
}
