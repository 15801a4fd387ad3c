/*
 * Stores a scroll view, a recycler view and four included bindings handed in by a subclass.
 * Nothing is observed or rebound here.
 */
package app.databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding base for a recycler list with toolbar, loading, error and empty includes. It has no
 * variables.
 */
public abstract class RecyclerListBinding extends ViewDataBinding {
    // fields
    public final RecyclerView recyclerView;
    public final NestedScrollView scrollView;
    public final EmptyStateBinding includeEmpty;
    public final ErrorStateBindingBase includeError;
    public final LoadingProgressBinding includeLoad;
    public final ToolbarBinding2 includeToolbar;

    /**
     * Fields are filled by position, not by parameter name: listHeader goes to includeEmpty,
     * listFooter to includeError, loadingInclude to includeLoad and errorInclude to
     * includeToolbar. Callers must follow this order, since the included types differ and a
     * mismatch would not compile.
     */
    public RecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  NestedScrollView scrollView,
                                  RecyclerView recyclerView,
                                  EmptyStateBinding listHeader,
                                  ErrorStateBindingBase listFooter,
                                  LoadingProgressBinding loadingInclude,
                                  ToolbarBinding2 errorInclude) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.includeEmpty = listHeader;
        this.includeError = listFooter;
        this.includeLoad = loadingInclude;
        this.includeToolbar = errorInclude;
    }
}
