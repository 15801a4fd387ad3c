/*
 * Triggers page loads near the end of a RecyclerView, but measures data growth with the adapter's
 * Refreshable getId() value instead of the item count. That value drives the reset and new-data
 * checks and is passed to onLoadMore. The threshold test still uses the layout manager's item
 * count. The adapter must be both a BaseAdapter and a Refreshable, since it is cast to each, and
 * paging pauses while its footer is shown.
 */
package app.scroll;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.list.BaseAdapter;

public abstract class AdaptiveScrollListener extends RecyclerView.OnScrollListener {
    public int visibleThreshold = 5;
    public int currentPage = 0;
    public int previousTotal = 0;
    public boolean loading = true;
    public int startingPageIndex = 0;

    public RecyclerView.LayoutManager layoutManager;

    public AdaptiveScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void reset() {
        this.currentPage = 0;
        this.previousTotal = 0;
        this.startingPageIndex = 0;
        this.loading = true;
    }

    /**
     * Same maximum search as in EndlessScrollListener; an empty array gives 0.
     */
    public int findMax(int[] lastVisibleItemPositions) {
        int max = 0;
        for (int i = 0; i < lastVisibleItemPositions.length; i++) {
            if (i == 0) {
                max = lastVisibleItemPositions[i];
            } else if (lastVisibleItemPositions[i] > max) {
                max = lastVisibleItemPositions[i];
            }
        }
        return max;
    }

    private void loadNextPage(int totalItemsCount) {
        onLoadMore(currentPage, totalItemsCount);
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        RecyclerView.Adapter adapter = view.getAdapter();
        if (adapter != null) {
            if (((BaseAdapter)adapter).getFooterShown()) {
                return;
            }
        }

        // Get the total number of items in the dataSet
        int totalItemCount = layoutManager.getItemCount();

        // The adapter may report its own total, otherwise the layout manager's count is used
        int totalId = totalItemCount;
        if (view.getAdapter() != null) {
            totalId = ((Refreshable)view.getAdapter()).getId();
        }

        // Get the last visible position
        int lastVisibleItemPosition = 0;
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] lastVisibleItemPositions = ((StaggeredGridLayoutManager)layoutManager).findLastVisibleItemPositions(null);
            lastVisibleItemPosition = findMax(lastVisibleItemPositions);
        } else if (layoutManager instanceof GridLayoutManager) {
            lastVisibleItemPosition = ((GridLayoutManager)layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            lastVisibleItemPosition = ((LinearLayoutManager)layoutManager).findLastVisibleItemPosition();
        }

        // Is somebody resetting the data set? Refresh?
        if (totalId < previousTotal) {
            this.currentPage = startingPageIndex;
            this.previousTotal = totalId;
            if (totalId == 0) this.loading = true;
        }

        // Do you have new data?
        if (this.loading && (totalId > previousTotal)) {
            this.loading = false;
            this.previousTotal = totalId;
        }

        // Do you need new data?
        if (!this.loading && (lastVisibleItemPosition + this.visibleThreshold) > totalItemCount) {
            currentPage++;
            // Copied into a final local because the lambda cannot capture totalId, which is
            // reassigned above.
            int finalTotalId = totalId;
            view.post(() -> loadNextPage(finalTotalId));
            this.loading = true;
        }
    }

    public abstract void onLoadMore(int page, int totalItemsCount);
}
