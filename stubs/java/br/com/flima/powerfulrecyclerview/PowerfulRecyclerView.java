// Stand-in for br.com.flima.powerfulrecyclerview.PowerfulRecyclerView, which no registry serves:
// a RecyclerView with loading, empty and error views, only the members the app calls.
package br.com.flima.powerfulrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import br.com.velrerix.xmission.R;
import state.StateViewBinder;

/**
 * Shows one of four states: loading (a progress bar), the list, the empty view (the list's adapter
 * has no rows once loading ends) or the error view. The empty and error views come from the
 * view_empty and view_error layouts; their binders fill them each time they are shown.
 */
public class PowerfulRecyclerView extends FrameLayout {

    private final RecyclerView recyclerView;
    private final ProgressBar loadingView;
    private View emptyView;
    private View errorView;
    private StateViewBinder onEmptyInflate;
    private StateViewBinder onErrorInflate;
    private boolean loading;
    private boolean error;

    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            refreshListState();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            refreshListState();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            refreshListState();
        }
    };

    public PowerfulRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public PowerfulRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PowerfulRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        loadingView = new ProgressBar(context);
        loadingView.setVisibility(GONE);
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return recyclerView.getLayoutManager();
    }

    public RecyclerView.Adapter<?> getAdapter() {
        return recyclerView.getAdapter();
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        RecyclerView.Adapter<?> old = recyclerView.getAdapter();
        if (old != null) {
            old.unregisterAdapterDataObserver(dataObserver);
        }
        recyclerView.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
        }
        refreshListState();
    }

    public void setOnEmptyInflate(StateViewBinder binder) {
        onEmptyInflate = binder;
    }

    public void setOnErrorInflate(StateViewBinder binder) {
        onErrorInflate = binder;
    }

    /** The progress bar alone. */
    public void showLoading() {
        loading = true;
        error = false;
        loadingView.setVisibility(VISIBLE);
        recyclerView.setVisibility(GONE);
        hide(emptyView);
        hide(errorView);
    }

    /** Ends loading: the list, or the empty view when the adapter has no rows. */
    public void hideLoading() {
        loading = false;
        loadingView.setVisibility(GONE);
        refreshListState();
    }

    /** The error view alone. */
    public void showError() {
        loading = false;
        error = true;
        loadingView.setVisibility(GONE);
        recyclerView.setVisibility(GONE);
        hide(emptyView);
        errorView = show(errorView, R.layout.view_error, onErrorInflate);
    }

    /** The list alone, whatever its row count. */
    public void showContent() {
        loading = false;
        error = false;
        loadingView.setVisibility(GONE);
        hide(emptyView);
        hide(errorView);
        recyclerView.setVisibility(VISIBLE);
    }

    private void refreshListState() {
        if (loading || error) {
            return;
        }
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        hide(errorView);
        if (adapter == null || adapter.getItemCount() == 0) {
            recyclerView.setVisibility(GONE);
            emptyView = show(emptyView, R.layout.view_empty, onEmptyInflate);
        } else {
            hide(emptyView);
            recyclerView.setVisibility(VISIBLE);
        }
    }

    private View show(View view, int layout, StateViewBinder binder) {
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(layout, this, false);
            addView(view);
        }
        view.setVisibility(VISIBLE);
        if (binder != null) {
            binder.bind(view);
        }
        return view;
    }

    private static void hide(View view) {
        if (view != null) {
            view.setVisibility(GONE);
        }
    }
}
