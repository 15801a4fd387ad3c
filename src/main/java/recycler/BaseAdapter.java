/*
 * Base for paged lists that appends a single progress row after the subclass's rows while loading
 * is on. The loading row always sits at index getNormalItemCount, so the item count, the view type
 * and the insert and remove positions all come from that number and the loading flag. Subclasses
 * only create, bind and count their own rows.
 */
package recycler;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * An adapter whose rows ("normal" rows) are followed, while a page is loading, by one loading
 * row. Subclasses supply the normal rows.
 */
public abstract class BaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * TYPE_LOADING is reserved: onCreateViewHolder builds a progress row for viewType 1 whatever
     * the subclass meant by it, so a subclass's own row types must avoid 1.
     */
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_LOADING = 1;

    private boolean loading;

    /**
     * Receives TYPE_NORMAL unless a subclass overrides getItemViewType.
     */
    public abstract RecyclerView.ViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindNormalViewHolder(RecyclerView.ViewHolder viewHolder, int position);

    public abstract int getNormalItemCount();

    public boolean isLoading() {
        return loading;
    }

    /** Adds the loading row after the normal rows; a second call does nothing. */
    public void showLoading() {
        if (!loading) {
            // The flag is set before notifying, so getItemCount already includes the new row when
            // RecyclerView asks; with 20 rows, row 20 is inserted and the count becomes 21.
            loading = true;
            notifyItemInserted(getNormalItemCount());
        }
    }

    /** Removes the loading row; does nothing when it is not shown. */
    public void hideLoading() {
        if (loading) {
            loading = false;
            // Cleared before notifying for the same reason: the count must already be back to 20
            // when row 20 is reported removed.
            notifyItemRemoved(getNormalItemCount());
        }
    }

    @Override
    public int getItemCount() {
        return getNormalItemCount() + (loading ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return loading && position == getNormalItemCount() ? TYPE_LOADING : TYPE_NORMAL;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_LOADING) {
            FrameLayout frame = new FrameLayout(parent.getContext());
            frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            frame.addView(new ProgressBar(parent.getContext()), new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            return new LoadingViewHolder(frame);
        }
        return onCreateNormalViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The loading row has nothing to bind.
        if (!(holder instanceof LoadingViewHolder)) {
            onBindNormalViewHolder(holder, position);
        }
    }

    public static class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(@NonNull FrameLayout itemView) {
            super(itemView);
        }
    }
}
