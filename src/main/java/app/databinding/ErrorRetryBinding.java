/*
 * Binds a retry row made of an icon, a message and a retry button. Tapping the icon or the message
 * calls onRetryClick on the current RetryClickListener. Two PositionClickListener instances carry
 * source ids 1 and 2 and route back into onPositionClick, which reads mViewModel at click time, so
 * setting a new listener needs no view update. mDirtyFlags uses bit 1 for the listener and bit 2
 * for full invalidation, and only bit 2 makes executeBindings attach the click listeners.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.RetryClickListener;
import app.binding.click.PositionClickListener;

import br.com.velrerix.xmission.BR;
import br.com.velrerix.xmission.R;

import com.google.android.material.button.MaterialButton;

public class ErrorRetryBinding extends ActionItemBinding implements PositionClickListener.PositionClickCallback {

    /**
     * The layout has no included layouts.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Created once in the constructor with source id 1 and attached to the image.
     */
    public final View.OnClickListener iconClickListener;

    /**
     * Created once in the constructor with source id 2 and attached to the title view.
     */
    public final View.OnClickListener messageClickListener;

    public long mDirtyFlags;

    static {
        // The retry button has an id but no expressions, so it gets slot 3. Slots 0 to 2 are the
        // layout, the image and the title, as the three-argument constructor casts them.
        sViewsWithIds.put(R.id.btn_retry, 3);
    }

    public ErrorRetryBinding(DataBindingComponent component, View view) {
        // Four slots: the root layout, the image, the title and the retry button.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, sIncludes, sViewsWithIds));
    }

    @Override // app.binding.click.PositionClickListener.PositionClickCallback
    public final void onPositionClick(int sourceId, View view) {
        // Source ids 1 and 2 behave the same way, both calling onRetryClick. Any other id is
        // ignored, and so is a click while no listener is set.
        if (sourceId != 1) {
            if (sourceId == 2) {
                RetryClickListener listener = this.mViewModel;
                if (listener != null) {
                    listener.onRetryClick();
                }
            }
        } else {
            RetryClickListener listener = this.mViewModel;
            if (listener != null) {
                listener.onRetryClick();
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only bit 2, which invalidateAll sets, attaches the listeners. Bit 1 from setViewModel
        // changes nothing here, because the click path reads the listener when the click happens.
        if ((dirtyFlags & 2) != 0) {
            this.image.setOnClickListener(this.iconClickListener);
            this.titleView.setOnClickListener(this.messageClickListener);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until the next executeBindings clears the flags, even when only bit 1 is set.
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any bits with 2 so that the next pass attaches both click listeners.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, as the local field count is 0, so no field change ever requests a
        // rebind.
        return false;
    }

    @Override // app.databinding.ActionItemBinding
    public void setViewModel(RetryClickListener retryClickListener) {
        this.mViewModel = retryClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public ErrorRetryBinding(DataBindingComponent component, View view, Object[] bindings) {
        // No local fields. The slot casts follow the id map: button 3, image 1, title 2, root
        // layout 0.
        super(component, view, 0, (MaterialButton) bindings[3], (ImageView) bindings[1], (TextView) bindings[2], (LinearLayout) bindings[0]);
        // -1 marks everything dirty until invalidateAll replaces it with bit 2 below.
        this.mDirtyFlags = -1L;
        this.image.setTag(null);
        this.titleView.setTag(null);
        this.layout.setTag(null);
        setRootTag(view);
        // The listeners are created before invalidateAll, so the first pass attaches non-null
        // listener objects.
        this.iconClickListener = new PositionClickListener(this, 1);
        this.messageClickListener = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for the viewModel id, after casting the value to RetryClickListener.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((RetryClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
