package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import br.com.velrerix.presentation.base.components.RoundCornerImageView;
import br.com.velrerix.xmission.R;

/**
 * Binding whose only dynamic part is the included toolbar. Bit 1 is the toolbar, bit 4 is the full
 * rebind.
 */
public class EventHomeFragmentBinding2 extends EventHomeBindingBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout mboundView0;
    public long mDirtyFlags;

    static {
        // The size 7 matches the count passed to mapBindings, with slots 0 to 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The toolbar layout is included under the root at slot 1.
        sIncludes.setIncludes(0, new String[]{"toolbar_default"}, new int[]{1}, new int[]{R.layout.toolbar_default});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profile_fragment_user_content, 2);
        sViewsWithIds.put(R.id.profile_fragment_user_photo, 3);
        sViewsWithIds.put(R.id.event_home_nested_scroll_view, 4);
        sViewsWithIds.put(R.id.event_home_event_highlighted_fragment, 5);
        sViewsWithIds.put(R.id.event_home_event_list_fragment, 6);
    }

    public EventHomeFragmentBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public EventHomeFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts depend on the slot numbers from the static block, and one local field is the
        // toolbar binding.
        super(bindingComponent, root, 1, (FragmentContainerView) bindings[5], (FragmentContainerView) bindings[6], (NestedScrollView) bindings[4], (ConstraintLayout) bindings[2], (RoundCornerImageView) bindings[3], (ToolbarBinding2) bindings[1]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.eventHomeIncludedToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.eventHomeIncludedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the full-rebind bit, and the toolbar child is invalidated alongside.
            this.mDirtyFlags = 4;
        }
        this.eventHomeIncludedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbarModel((ToolbarBinding2) object, fieldId);
            default:
                return false;
        }
    }

    public final boolean onChangeToolbarModel(ToolbarBinding2 toolbarModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no expressions here, so binding only clears the flags and forwards to the
        // toolbar.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.eventHomeIncludedToolbar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
