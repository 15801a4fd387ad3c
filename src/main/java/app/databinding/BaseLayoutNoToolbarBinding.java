/*
 * The inflated root is mapped into two slots, the CoordinatorLayout at 0 and the fragment
 * container found by id at 1, and both are kept as fields. The layout has no variables or observed
 * fields, so the dirty-flag methods only mark a pass on invalidation and clear it when the pass
 * runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import br.com.velrerix.xmission.R;

/**
 * Binding for base_layout_no_toolbar: a screen holding one fragment (in baseLayoutFragment) that
 * brings its own toolbar. No variables, so nothing is bound.
 */
public class BaseLayoutNoToolbarBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 follows the root's slot 0, and mapBindings is told two slots to match.
        sViewsWithIds.put(R.id.base_layout_fragment, 1);
    }

    @NonNull
    public final CoordinatorLayout rootLayout;
    @NonNull
    public final FragmentContainerView baseLayoutFragment;

    public BaseLayoutNoToolbarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public BaseLayoutNoToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.baseLayoutFragment = (FragmentContainerView) bindings[1];
        // The root was found through its binding tag, which is cleared once it is mapped.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The binding is pending from construction or invalidateAll until the next
            // executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag; any nonzero value means a pass is pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing can be set, so every variable id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** Nothing is bound here, so executing only clears the dirty flags. */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
