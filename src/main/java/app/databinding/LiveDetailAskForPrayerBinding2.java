/*
 * Wraps a LinearLayout root holding a toolbar (slot 2) and an included ask-for-prayer fragment
 * layout (slot 1). It declares no variables. Its invalidation, pending check, lifecycle of bits
 * and execution exist only to drive the included binding. A change reported by the included
 * binding sets bit 1, which schedules a pass that runs that binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.xmission.R;

public class LiveDetailAskForPrayerBinding2 extends ToolbarDefaultBinding2 {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        sIncludes = includedLayouts;
        // Layout slot 0 includes the fragment layout into binding slot 1. The toolbar is mapped by
        // ID into slot 2, out of 3 slots in all.
        includedLayouts.setIncludes(0, new String[]{"live_detail_ask_for_prayer_fragment"}, new int[]{1}, new int[]{R.layout.live_detail_ask_for_prayer_fragment});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 2);
    }

    public LiveDetailAskForPrayerBinding2(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }

    public LiveDetailAskForPrayerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: the included binding at local id 0.
        super(bindingComponent, root, 1, (LinearLayout) bindings[0], (LiveDetailAskForPrayerFragmentBinding) bindings[1], (Toolbar) bindings[2]);
        this.mDirtyFlags = -1;
        // this.root is the LinearLayout from slot 0, not the constructor's root parameter, whose
        // tag setRootTag handles.
        this.root.setTag((Object) null);
        setContainedBinding(this.toolbarInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The included binding is invalidated as well, so a full rebind also refreshes it.
            this.mDirtyFlags = 2;
        }
        this.toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id returns false.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeAskForPrayerState((LiveDetailAskForPrayerFragmentBinding) object, fieldId);
    }

    public final boolean onChangeAskForPrayerState(LiveDetailAskForPrayerFragmentBinding localFieldObj, int fieldId) {
        // Bit 1 only makes a pass pending; executeBindings does the same work whatever bits are
        // set.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        // The flags are cleared without being read, and the included binding runs on every pass.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.toolbarInclude);
    }
}
