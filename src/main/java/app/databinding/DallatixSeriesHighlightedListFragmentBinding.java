/*
 * Declares the binding for the highlighted dallatix series layout. It exposes the nested recycler
 * view, the title view and the three included bindings as final fields, and a view-model variable
 * whose setter is left to the concrete binding. Both inflate methods inflate with no parent view,
 * and the one-argument form passes the default DataBindingComponent to the deprecated form.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.presentation.base.recyclerview.NestedRecyclerView;
import br.com.velrerix.presentation.dallatix.fragments.dallatix_series_highlighted_list.DallatixSeriesHighlightedListViewModel;
import br.com.velrerix.xmission.R;

/**
 * Root binding for the highlighted dallatix series screen; three of its fields are nested bindings
 * of included layouts.
 */
public abstract class DallatixSeriesHighlightedListFragmentBinding extends ViewDataBinding {

    public final NestedRecyclerView recyclerView;

    public final AppCompatTextView titleView;

    public final MessageStateBinding messageStateView;

    public final ItemActionBinding itemActionView;

    public final DallatixSeriesListBinding seriesListView;

    /**
     * Public and not final; because setViewModel is abstract, when this field gets filled depends
     * on the concrete subclass.
     */
    public DallatixSeriesHighlightedListViewModel viewModel;

    /**
     * Passes obj, the root view and the local field count to ViewDataBinding, then stores each
     * view or included binding exactly as the caller supplies it, in parameter order.
     */
    public DallatixSeriesHighlightedListFragmentBinding(Object obj, View view, int localFieldCount, NestedRecyclerView nestedRecyclerView, AppCompatTextView appCompatTextView, MessageStateBinding messageStateBinding, ItemActionBinding itemActionBinding, DallatixSeriesListBinding dallatixSeriesListBinding) {
        super(obj, view, localFieldCount);
        this.recyclerView = nestedRecyclerView;
        this.titleView = appCompatTextView;
        this.messageStateView = messageStateBinding;
        this.itemActionView = itemActionBinding;
        this.seriesListView = dallatixSeriesListBinding;
    }

    @Deprecated
    public static DallatixSeriesHighlightedListFragmentBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // A null parent with attachToParent false leaves the inflated root detached, so the caller
        // must add it to a container itself.
        return (DallatixSeriesHighlightedListFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dallatix_series_highlighted_list_fragment, null, false, obj);
    }

    public abstract void setViewModel(DallatixSeriesHighlightedListViewModel dallatixSeriesHighlightedListViewModel);

    public static DallatixSeriesHighlightedListFragmentBinding inflate(LayoutInflater layoutInflater) {
        // Same as the deprecated overload, with the process-wide default binding component as the
        // component.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
}
