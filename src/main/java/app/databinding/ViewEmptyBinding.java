/*
 * Holds the views of the view_empty layout: the public constructor gathers the root and the two
 * id-mapped views into an array, and the array constructor hands the icon and the message to
 * EmptyStateBinding and keeps the root container. The binding's whole state is one dirty-flag
 * word. invalidateAll sets it and requests a rebind, hasPendingBindings reads it and
 * executeBindings clears it, each under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.xmission.R;

/**
 * The binding the mapper builds for view_empty. It has no variables, so a rebind only clears the
 * dirty flag.
 */
public class ViewEmptyBinding extends EmptyStateBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each id maps to its slot in the bindings array; these numbers must match the indices
        // cast in the array constructor, 1 for the icon and 2 for the message.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_empty, 1);
        sViewsWithIds.put(R.id.txt_empty, 2);
    }

    @NonNull
    public final LinearLayout containerEmpty;

    public ViewEmptyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root container at 0, then the icon and the message found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ViewEmptyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts rely on that slot order, so a view of another type under one of those ids
        // throws ClassCastException here.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        this.containerEmpty = (LinearLayout) bindings[0];
        this.containerEmpty.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough: any nonzero value, including the all-ones start value,
            // counts as pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so there is nothing to set for any id.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
