/*
 * Binds the pro home's donations page, a toolbar above an included donations binding. The
 * constructor registers the include as a contained binding and starts a full rebind. After that,
 * every operation passes straight through to that child, which is observed in local slot 0. The
 * page has no variables, so executeBindings only runs the include.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.xmission.R;

/**
 * Concrete binding of fragment_home_pro_donations: the pro home's donations page, a toolbar over
 * the fragment_donations include. Slots: 0 root; 1 the include (appBar); 2 the toolbar, by id.
 */
public class FragmentHomeProDonationsBinding extends ToolbarLayoutBinding {

    /**
     * One include in root slot 0, placed at slot 1 and inflated from fragment_donations.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0
                , new String[]{"fragment_donations"}
                , new int[]{1}
                , new int[]{R.layout.fragment_donations});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
    }

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Bit 0x1 marks a change in the included binding, 0x2 a full rebind.
     */
    private long mDirtyFlags = -1;

    public FragmentHomeProDonationsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentHomeProDonationsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, slot 0, for the include in bindings slot 1, which is cast to
        // AppBarState, the base type of FragmentDonationsBinding.
        super(bindingComponent, root, 1, (AppBarState) bindings[1], (Toolbar) bindings[2]);
        // Without this registration, changes in the include would never reach onFieldChange.
        setContainedBinding(this.appBar);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidates the child as well, so the donations content redraws along with this level.
        appBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here.
        return appBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the contained donations binding; a change there marks its bit.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Our own flags are cleared first, then the include runs whatever it still has pending.
        ViewDataBinding.executeBindingsOn(appBar);
    }
}
