/*
 * Maps the status row's icon, text and retry button by id and passes them, with the root layout,
 * to StatusItemBinding. There are no binding expressions, so the dirty flag only records whether
 * invalidateAll has scheduled a pass, and executeBindings just clears it.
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

import com.google.android.material.button.MaterialButton;

/**
 * The binding the mapper builds for status_item. It has no variables: the adapters fill the
 * text, icon and retry button themselves.
 */
public class StatusItemBinding2 extends StatusItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_img, 1);
        sViewsWithIds.put(R.id.status_text, 2);
        sViewsWithIds.put(R.id.retry_btn, 3);
    }

    public StatusItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root main_layout at 0, then the icon, text and retry button found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public StatusItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the layout, text, button and image in that order, which differs
        // from the slot order: the image is slot 1, the text slot 2 and the button slot 3.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (TextView) bindings[2]
                , (MaterialButton) bindings[3]
                , (ImageView) bindings[1]
        );
        // mainLayout is the root in slot 0; its binding tag is cleared once it has been mapped.
        this.mainLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True only while a pass scheduled by invalidateAll has not yet run.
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
