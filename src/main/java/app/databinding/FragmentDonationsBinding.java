/*
 * Binds the donations screen, which holds three included state views (loading, error and empty)
 * and a set of views found by id. The constructor hooks the includes in as contained bindings and
 * starts a full rebind. Invalidating, checking for pending work and executing all pass through to
 * the three children, which this class observes in local slots 0-2. The layout binds nothing of
 * its own, so executeBindings only runs the children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import br.com.velrerix.xmission.R;

/**
 * Concrete binding of fragment_donations. Slots: 0 root frame; 1-3 the view_load, view_error and
 * view_empty includes; 4-10 found by id.
 */
public class FragmentDonationsBinding extends AppBarState {

    /**
     * Root slot 0 holds the includes, placed in slots 1-3 in the order of the name and layout
     * arrays; 11 is the total slot count.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0
                , new String[]{"view_load", "view_error", "view_empty"}
                , new int[]{1, 2, 3}
                , new int[]{R.layout.view_load, R.layout.view_error, R.layout.view_empty});
        // The views found by id fill slots 4-10, after the include slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.donation_view_container_main, 4);
        sViewsWithIds.put(R.id.donation_grp_highlight, 5);
        sViewsWithIds.put(R.id.donation_rcv_highlight, 6);
        sViewsWithIds.put(R.id.donation_grp_projects, 7);
        sViewsWithIds.put(R.id.donation_rcv_projects, 8);
        sViewsWithIds.put(R.id.donation_grp_account, 9);
        sViewsWithIds.put(R.id.donation_btn_account, 10);
    }

    /**
     * The root frame, captured from slot 0 and kept only so its tag can be cleared.
     */
    @NonNull
    public final FrameLayout mboundView0;

    public FragmentDonationsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The total of 11 slots must match the size of IncludedLayouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public FragmentDonationsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed fields, local slots 0-2, one for each included binding passed here.
        super(bindingComponent, root, 3
                , (LoadingBinding) bindings[1]
                , (ErrorStateBinding) bindings[2]
                , (ViewEmptyBinding) bindings[3]
                , (NestedScrollView) bindings[4]
                , (Group) bindings[5]
                , (RecyclerView) bindings[6]
                , (Group) bindings[7]
                , (RecyclerView) bindings[8]
                , (Group) bindings[9]
                , (MaterialButton) bindings[10]
        );
        // Registers each include as a child, so its changes reach onFieldChange and its lifecycle
        // follows this binding.
        setContainedBinding(this.viewLoad);
        setContainedBinding(this.viewError);
        setContainedBinding(this.viewEmpty);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit and marks all three includes for rebinding.
        invalidateAll();
    }

    public static FragmentDonationsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_donations, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 sits above bits 0x1-0x4, which onFieldChange uses for the three child slots.
            mDirtyFlags = 0x8L;
        }
        // The children are invalidated too, so a full rebind redraws the whole tree and not just
        // this level.
        viewLoad.invalidateAll();
        viewError.invalidateAll();
        viewEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in any include also counts as pending for this binding.
        return viewLoad.hasPendingBindings() || viewError.hasPendingBindings() || viewEmpty.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so there is nothing to set for any id.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0-2 are the three contained bindings; a change in any of them marks its bit.
        if (localFieldId >= 0 && localFieldId < 3 && fieldId == 0) {
            synchronized (this) {
                // The bit is chosen by shifting on the slot number: a change in slot 2 (the empty
                // view) gives 1 << 2 = 0x4.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The flags are never read, because all three children are executed on every pass.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(viewLoad);
        ViewDataBinding.executeBindingsOn(viewError);
        ViewDataBinding.executeBindingsOn(viewEmpty);
    }

    /**
     * This initialiser runs after the superclass constructor and before the constructor body, so
     * the invalidateAll call at the end of the constructor overwrites it with 0x8.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
