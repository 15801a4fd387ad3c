/*
 * mapBindings walks the inflated root and fills a three-slot array: the root LinearLayout at 0,
 * the included toolbar's binding at 1 and the RecyclerView at 2. The constructor casts these into
 * fields and registers the toolbar binding as contained. Invalidation, pending checks and
 * execution are all forwarded to the toolbar, since the layout binds nothing of its own.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import br.com.velrerix.xmission.R;

/**
 * Binding of activity_bank_account: the included default toolbar (slot 1) and the list of bank
 * account images found by id (slot 2).
 */
public class ActivityBankAccountBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The include is a direct child of the root (index 0) and its binding fills slot 1; the
        // array size matches the three slots mapBindings is given.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0
                , new String[]{"toolbar_default"}
                , new int[]{1}
                , new int[]{R.layout.toolbar_default});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    @NonNull
    public final ToolbarBinding2 toolbarDefault;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout mboundView0;

    public ActivityBankAccountBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ActivityBankAccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field (slot 0): the contained toolbar binding.
        super(bindingComponent, root, 1);
        this.toolbarDefault = (ToolbarBinding2) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        setContainedBinding(this.toolbarDefault);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full rebind; 0x1 is set by onFieldChange when the toolbar binding
            // reports a change.
            mDirtyFlags = 0x2L;
        }
        toolbarDefault.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding is pending when either it or the contained toolbar still has work.
        return toolbarDefault.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so there is nothing to set for any id.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the contained toolbar, and fieldId 0 stands for the whole object
        // changing; anything else is ignored.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Nothing here reads the flags: the pass only clears them and runs the toolbar's pending
        // bindings.
        ViewDataBinding.executeBindingsOn(toolbarDefault);
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
