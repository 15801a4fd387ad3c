/*
 * Binds a coordinator-layout screen that holds a scroll view, a recycler list and four included
 * sub-layouts: toolbar, loading, error and empty views. It declares no variables of its own.
 * mapBindings fills a seven-slot array, with the root at 0, the included bindings at 1 to 4 as
 * sIncludes lists them, and the two id'd views at 5 and 6. Each include is registered as
 * contained, so a change in one sets one dirty bit through onFieldChange. executeBindings,
 * hasPendingBindings and invalidateAll each forward to all four includes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import br.com.velrerix.xmission.R;

public class DashboardBinding
        extends RecyclerListBinding {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    // views
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

    public long mDirtyFlags = -1;

    static {
        // Seven slots cover the root, four includes and two id'd views; the includes hang off slot
        // 0, the root, and land in slots 1 to 4 in the listed order.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"toolbar_default", "view_load", "view_error", "view_empty"}, new int[]{1, 2, 3, 4}, new int[]{R.layout.toolbar_default, R.layout.view_load, R.layout.view_error, R.layout.view_empty});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dashboard_nsv_content, 5);
        sViewsWithIds.put(R.id.dashboard_rcv_content, 6);
    }

    public DashboardBinding(androidx.databinding.DataBindingComponent bindingComponent, View rootView) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 7, sIncludes, sViewsWithIds));
    }

    public DashboardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 tells the superclass how many local observable fields this binding tracks, one per
        // included layout, matching the ids 0 to 3 handled in onFieldChange.
        super(bindingComponent, root, 4
                , (androidx.core.widget.NestedScrollView) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (EmptyStateBinding) bindings[4]
                , (ErrorStateBindingBase) bindings[3]
                , (LoadingProgressBinding) bindings[2]
                , (ToolbarBinding2) bindings[1]);
        setContainedBinding(this.includeEmpty);
        setContainedBinding(this.includeError);
        setContainedBinding(this.includeLoad);
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        setContainedBinding(this.includeToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids map to dirty bits as follows: 0 loading to 0x1, 1 toolbar to 0x2, 2 error to
        // 0x4, 3 empty to 0x8. Any other id is ignored and returns false.
        switch (localFieldId) {
            case 0:
                return onChangeIncludeLoad((LoadingProgressBinding) object
                        , fieldId);
            case 1:
                return onChangeIncludeToolbar((ToolbarBinding2) object
                        , fieldId);
            case 2:
                return onChangeIncludeError((ErrorStateBindingBase) object
                        , fieldId);
            case 3:
                return onChangeIncludeEmpty((EmptyStateBinding) object
                        , fieldId);
        }
        return false;
    }

    public final boolean onChangeIncludeLoad(LoadingProgressBinding ILoad, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    public final boolean onChangeIncludeToolbar(ToolbarBinding2 IToolbar, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    public final boolean onChangeIncludeError(ErrorStateBindingBase IError, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    public final boolean onChangeIncludeEmpty(EmptyStateBinding IEmpty, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The dirty bits are only cleared, never inspected, because no view here takes a bound
            // value; the included layouts do their own work through executeBindingsOn.
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(includeToolbar);
        androidx.databinding.ViewDataBinding.executeBindingsOn(includeLoad);
        androidx.databinding.ViewDataBinding.executeBindingsOn(includeError);
        androidx.databinding.ViewDataBinding.executeBindingsOn(includeEmpty);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in any include counts as pending here, so a caller waiting on this
        // binding also waits on its children.
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        if (includeLoad.hasPendingBindings()) {
            return true;
        }
        if (includeError.hasPendingBindings()) {
            return true;
        }
        if (includeEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 sits above the four include bits and marks a full rebind; invalidating each
            // include before requestRebind makes the next pass refresh them all.
            mDirtyFlags = 0x10L;
        }
        includeToolbar.invalidateAll();
        includeLoad.invalidateAll();
        includeError.invalidateAll();
        includeEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so there is nothing to set for any id.
        return true;
    }
}
