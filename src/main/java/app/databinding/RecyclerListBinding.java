package app.databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding base for a recycler list with header, footer, loading and error includes. It has no
 * variables.
 */
public abstract class RecyclerListBinding extends ViewDataBinding {
    // fields
    public final RecyclerView recyclerView;
    public final NestedScrollView scrollView;
    public final SectionAView listHeader;
    public final ErrorStateBindingBase listFooter;
    public final LoadingProgressBinding loadingInclude;
    public final ToolbarBinding2 errorInclude;

    /**
     * The scroll view comes before the recycler even though the fields are declared the other way
     * round.
     */
    public RecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  NestedScrollView scrollView,
                                  RecyclerView recyclerView,
                                  SectionAView listHeader,
                                  ErrorStateBindingBase listFooter,
                                  LoadingProgressBinding loadingInclude,
                                  ToolbarBinding2 errorInclude) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.listHeader = listHeader;
        this.listFooter = listFooter;
        this.loadingInclude = loadingInclude;
        this.errorInclude = errorInclude;
    }
}
