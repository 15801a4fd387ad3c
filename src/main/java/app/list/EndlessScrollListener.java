/*
 * Triggers page loads as a RecyclerView is scrolled near its end. onScrolled compares the layout
 * manager's item count with the count stored at the last load to detect new data or a shrunken
 * list. When the last visible position comes within visibleThreshold of the end, it increments
 * currentPage and posts onLoadMore. The loading flag lets one request go out per growth in item
 * count, and reset() returns the counters to their starting state.
 */
package app.list;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    public int visibleThreshold = 5;
    public int currentPage = 0;
    public int previousTotal = 0;
    public boolean loading = true;
    public int startingPageIndex = 0;

    public RecyclerView.LayoutManager layoutManager;

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void reset() {
        this.currentPage = 0;
        this.previousTotal = 0;
        this.startingPageIndex = 0;
        this.loading = true;
    }

    /**
     * Returns the largest entry, seeded from the first so that negative values work, e.g. {-1, 7,
     * 3} gives 7; an empty array gives 0.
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
        // currentPage is read when the posted task runs, not when it was posted.
        onLoadMore(currentPage, totalItemsCount);
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        RecyclerView.Adapter adapter = view.getAdapter();
        if (adapter != null) {
            // No paging happens while the footer (a loading row) is shown.
            if ((adapter instanceof BaseAdapter && ((BaseAdapter) adapter).getFooterShown())
                    || (adapter instanceof recycler.BaseAdapter && ((recycler.BaseAdapter) adapter).isLoading())) {
                return;
            }
        }

        // Get the total number of items in the dataSet
        int totalItemCount = layoutManager.getItemCount();

        // Get the last visible position
        int lastVisibleItemPosition = 0;
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] lastVisibleItemPositions = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            lastVisibleItemPosition = findMax(lastVisibleItemPositions);
        } else if (layoutManager instanceof GridLayoutManager) {
            lastVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }

        // Is somebody resetting the data set? Refresh?
        if (totalItemCount < previousTotal) {
            this.currentPage = startingPageIndex;
            this.previousTotal = totalItemCount;
            if (totalItemCount == 0) {
                this.loading = true;
            }
        }

        // Do you have new data?
        if (this.loading && (totalItemCount > previousTotal)) {
            this.loading = false;
            this.previousTotal = totalItemCount;
        }

        // Do you need new data?
        if (!this.loading && (lastVisibleItemPosition + this.visibleThreshold) > totalItemCount) {
            this.currentPage++;
            view.post(() -> loadNextPage(totalItemCount));
            this.loading = true;
        }
    }

    public abstract void onLoadMore(int page, int totalItemsCount);
}
