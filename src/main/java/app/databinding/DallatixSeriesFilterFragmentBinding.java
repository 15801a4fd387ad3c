/*
 * Maps the series filter screen into eight slots: the root LinearLayout, the included toolbar as a
 * child ToolbarDefaultBinding, the results list, three filter lists and two buttons. No expression
 * reads the view model, so setViewModel only stores it, marks bit 0x1 and asks for a rebind.
 * executeBindings just clears the flags and runs the toolbar child's bindings. The toolbar is kept
 * in step throughout: it is invalidated together with this binding, checked for pending work and
 * given the same lifecycle owner.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import br.com.flima.powerfulrecyclerview.PowerfulRecyclerView;
import br.com.velrerix.presentation.dallatix.pages.filter.DallatixSeriesFilterViewModel;
import br.com.velrerix.xmission.BR;
import br.com.velrerix.xmission.R;

/**
 * Binding for the sermon series filter screen: the toolbar include, the server categories list
 * (resultsView), the three fixed filter lists and the back and clear buttons. The view model
 * variable is held for the layout; no view reads it through an expression.
 */
public class DallatixSeriesFilterFragmentBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        // The toolbar include sits directly under the root (slot 0) and takes slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"toolbar_default"}, new int[]{1}, new int[]{R.layout.toolbar_default});
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 7 follow the order of the fields below, and the constructor casts each id'd
        // view from its slot.
        sViewsWithIds.put(R.id.dallatix_series_filter_results_view, 2);
        sViewsWithIds.put(R.id.dallatix_series_filter_category_list, 3);
        sViewsWithIds.put(R.id.dallatix_series_filter_media_type_list, 4);
        sViewsWithIds.put(R.id.dallatix_series_filter_publish_type_list, 5);
        sViewsWithIds.put(R.id.dallatix_series_filter_back_button, 6);
        sViewsWithIds.put(R.id.dallatix_series_filter_clear_button, 7);
    }

    @NonNull
    public final ToolbarDefaultBinding toolbarLayout;

    @NonNull
    public final PowerfulRecyclerView resultsView;

    @NonNull
    public final RecyclerView categoryList;

    @NonNull
    public final RecyclerView mediaTypeList;

    @NonNull
    public final RecyclerView publishTypeList;

    @NonNull
    public final AppCompatButton backButton;

    @NonNull
    public final AppCompatButton clearButton;

    @NonNull
    public final android.widget.LinearLayout rootLayout;

    @Nullable
    public DallatixSeriesFilterViewModel mViewModel;

    /**
     * The value starts at -1 so every bit is dirty until the constructor's invalidateAll narrows
     * it to 0x2.
     */
    public long mDirtyFlags = -1;

    public DallatixSeriesFilterFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The size 8 covers the root in slot 0, the toolbar include in slot 1 and the six id'd
        // views in slots 2 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public DallatixSeriesFilterFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbarLayout = (ToolbarDefaultBinding) bindings[1];
        // The toolbar is registered as a child as soon as the field is set, so its rebind requests
        // are routed through this binding.
        setContainedBinding(this.toolbarLayout);
        this.resultsView = (PowerfulRecyclerView) bindings[2];
        this.categoryList = (RecyclerView) bindings[3];
        this.mediaTypeList = (RecyclerView) bindings[4];
        this.publishTypeList = (RecyclerView) bindings[5];
        this.backButton = (AppCompatButton) bindings[6];
        this.clearButton = (AppCompatButton) bindings[7];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's inflation tag is cleared before setRootTag links the root view to this
        // binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(@Nullable DallatixSeriesFilterViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public DallatixSeriesFilterViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This checks the variable id, so any other id is refused with false. A value of another
        // type under BR.viewModel fails at the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((DallatixSeriesFilterViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed on so LiveData expressions in the toolbar layout observe the same
        // lifecycle as this screen.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Flushing the toolbar is the only real work in a pass.
        executeBindingsOn(toolbarLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, after the local flags.
        return toolbarLayout.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated too, so a full rebind also redraws it.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @NonNull
    public static DallatixSeriesFilterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload inflates detached, with no parent and not attached, using the default
        // component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DallatixSeriesFilterFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The binding comes back already marked for a full rebind by its constructor, and with the
        // toolbar registered as a child.
        return ViewDataBinding.<DallatixSeriesFilterFragmentBinding>inflateInternal(inflater, R.layout.dallatix_series_filter_fragment, null, false, component);
    }
}
