/*
 * Stand-in for br.com.flima:powerfulrecyclerview (PowerfulRecyclerView), served only by JitPack.
 * A FrameLayout around a RecyclerView with loading, empty and error states. The app calls the
 * state switches under their obfuscated one-letter names: s() shows loading, f() hides it,
 * r() shows the error state, e() hides it.
 */
package br.com.flima.powerfulrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class PowerfulRecyclerView extends FrameLayout {
    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    /** Called with the empty or error view when it is first shown. */
    public interface OnInflateListener {
        void onInflate(View view);
    }

    private final RecyclerView recyclerView;
    private final ProgressBar progressBar;
    @LayoutRes private int emptyLayout;
    @LayoutRes private int errorLayout;
    private View emptyView;
    private View errorView;
    private OnInflateListener onEmptyInflate;
    private OnInflateListener onErrorInflate;
    private boolean loading;
    private boolean error;

    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override public void onChanged() { refreshState(); }
        @Override public void onItemRangeInserted(int positionStart, int itemCount) { refreshState(); }
        @Override public void onItemRangeRemoved(int positionStart, int itemCount) { refreshState(); }
    };

    public PowerfulRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public PowerfulRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        progressBar = new ProgressBar(context);
        progressBar.setVisibility(GONE);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        if (attrs != null) {
            emptyLayout = attrs.getAttributeResourceValue(APP_NS, "emptyView", 0);
            errorLayout = attrs.getAttributeResourceValue(APP_NS, "errorView", 0);
        }
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        RecyclerView.Adapter<?> old = recyclerView.getAdapter();
        if (old != null) old.unregisterAdapterDataObserver(observer);
        recyclerView.setAdapter(adapter);
        if (adapter != null) adapter.registerAdapterDataObserver(observer);
        refreshState();
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setEmptyLayout(@LayoutRes int layout) {
        emptyLayout = layout;
    }

    public void setErrorLayout(@LayoutRes int layout) {
        errorLayout = layout;
    }

    public void setOnEmptyInflate(OnInflateListener listener) {
        onEmptyInflate = listener;
    }

    public void setOnErrorInflate(OnInflateListener listener) {
        onErrorInflate = listener;
    }

    /** Shows the loading state. */
    public void s() {
        loading = true;
        error = false;
        refreshState();
    }

    /** Hides the loading state. */
    public void f() {
        loading = false;
        refreshState();
    }

    /** Shows the error state. */
    public void r() {
        loading = false;
        error = true;
        refreshState();
    }

    /** Hides the error state. */
    public void e() {
        error = false;
        refreshState();
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isShowingError() {
        return error;
    }

    public boolean isShowingEmpty() {
        return emptyView != null && emptyView.getVisibility() == VISIBLE;
    }

    private void refreshState() {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        boolean empty = !loading && !error && adapter != null && adapter.getItemCount() == 0;
        progressBar.setVisibility(loading ? VISIBLE : GONE);
        recyclerView.setVisibility(!loading && !error && !empty ? VISIBLE : GONE);
        if (error) {
            if (errorView == null) {
                errorView = inflateState(errorLayout, "Erro ao carregar. Toque para tentar novamente.");
                if (onErrorInflate != null) onErrorInflate.onInflate(errorView);
            }
            errorView.setVisibility(VISIBLE);
        } else if (errorView != null) {
            errorView.setVisibility(GONE);
        }
        if (empty) {
            if (emptyView == null) {
                emptyView = inflateState(emptyLayout, "Nenhum item encontrado.");
                if (onEmptyInflate != null) onEmptyInflate.onInflate(emptyView);
            }
            emptyView.setVisibility(VISIBLE);
        } else if (emptyView != null) {
            emptyView.setVisibility(GONE);
        }
    }

    private View inflateState(@LayoutRes int layout, String fallbackText) {
        View view;
        if (layout != 0) {
            view = LayoutInflater.from(getContext()).inflate(layout, this, false);
        } else {
            TextView text = new TextView(getContext());
            text.setGravity(Gravity.CENTER);
            text.setText(fallbackText);
            view = text;
        }
        addView(view);
        return view;
    }
}
