/*
 * Binds a layout holding a CoordinatorLayout root, an included toolbar layout and a fragment
 * container, with no variables of its own. Its only work is keeping the included toolbar binding
 * in step. Invalidation, pending checks and binding passes are all forwarded to that child, and a
 * change reported by the child marks this binding dirty.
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

public class MainContentBinding extends ContentFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Three slots: the toolbar_default layout included in the view at slot 0 lands in slot 1,
        // and the fragment container is found by id into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0
                , new String[]{"toolbar_default"}
                , new int[]{1}
                , new int[]{br.com.velrerix.xmission.R.layout.toolbar_default});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_fragment, 2);
    }

    @NonNull
    public final CoordinatorLayout coordinator;

    public MainContentBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public MainContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ToolbarBinding2) bindings[1]
                , (FragmentContainerView) bindings[2]
        );

        // Links the included toolbar binding to this one as its containing binding; the 1 in the
        // super call is the single observed slot that onFieldChange handles.
        setContainedBinding(this.toolbarInclude);
        this.coordinator = (CoordinatorLayout) bindings[0];
        this.coordinator.setTag(null);

        setRootTag(root);
        invalidateAll();
    }


    public final boolean onToolbarChanged(ToolbarBinding2 item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onToolbarChanged((ToolbarBinding2) object, fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The toolbar's own pending bindings run inside this pass, after this binding's flags are
        // cleared.
        ViewDataBinding.executeBindingsOn(this.toolbarInclude);
    }

    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child is checked outside the lock, so pending work in the toolbar alone still
        // reports true.
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated too, so a full pass rebinds the included layout as well.
        toolbarInclude.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so there is nothing to set for any id.
        return true;
    }
}
