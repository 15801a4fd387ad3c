/*
 * Binds the material cell screen. mapBindings splits the inflated tree into 4 slots: the root (0),
 * the included toolbar (1), the category filter (2) and the material list (3). There are no
 * variables and nothing is observed, so executeBindings only flushes the toolbar binding, and
 * invalidation and pending checks are also passed on to it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.xmission.R;

/**
 * Binding for material_cell_activity: the toolbar, the current/next/previous filter and the paged material list. No variables.
 */
public class MaterialCellActivityBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The toolbar_default include lives inside the root (slot 0) and takes slot 1.
        sIncludes.setIncludes(0, new String[]{"toolbar_default"}, new int[]{1}, new int[]{R.layout.toolbar_default});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.material_cell_category_filter, 2);
        sViewsWithIds.put(R.id.material_cell_list, 3);
    }

    public final ToolbarBinding2 toolbarDefault;
    public final br.com.velrerix.presentation.base.components.CategoryButtonView categoryFilter;
    public final br.com.flima.powerfulrecyclerview.PowerfulRecyclerView materialList;

    private long mDirtyFlags = -1;

    public MaterialCellActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private MaterialCellActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbarDefault = (ToolbarBinding2) bindings[1];
        // Registered as contained so the toolbar's rebinds run through this binding.
        setContainedBinding(this.toolbarDefault);
        this.categoryFilter = (br.com.velrerix.presentation.base.components.CategoryButtonView) bindings[2];
        this.materialList = (br.com.flima.powerfulrecyclerview.PowerfulRecyclerView) bindings[3];
        ((View) bindings[0]).setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static MaterialCellActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates material_cell_activity with the default binding component and returns the
        // binding that inflation creates for this layout.
        return ViewDataBinding.inflateInternal(inflater, R.layout.material_cell_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MaterialCellActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, for a caller that places the root view
        // itself.
        return inflate(inflater, null, false);
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The included toolbar is flushed in the same pass, so its pending changes are drawn
        // together with this screen's.
        executeBindingsOn(toolbarDefault);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarDefault.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value marks a pass as due; the toolbar is invalidated too, so both
            // rebind fully.
            mDirtyFlags = 0x100L;
        }
        toolbarDefault.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }
}
