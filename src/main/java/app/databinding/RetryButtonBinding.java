/*
 * Binds a label and a retry button to a text string and a RetryClickListener. The constructor
 * creates one click listener that routes button clicks to onPositionClick, which calls the stored
 * listener's onRetryClick. Bit 1 marks a new listener, bit 2 new text and bit 4 a full invalidate.
 * executeBindings attaches the click listener only on a full invalidate and rewrites the label
 * only when the text or full bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.RetryClickListener;
import app.binding.click.PositionClickListener;
import br.com.velrerix.xmission.BR;

public class RetryButtonBinding extends PaymentMethodSelectorBinding implements PositionClickListener.PositionClickCallback {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * A single listener instance is reused for the button, and it reads mPaymentMethod at click
     * time rather than capturing it.
     */
    public final View.OnClickListener retryClickListener;
    public long mDirtyFlags = -1L;

    public RetryButtonBinding(DataBindingComponent bf, View root) {
        this(bf, root, mapBindings(bf, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int position) {
        return false;
    }

    public RetryButtonBinding(DataBindingComponent bf, View root, Object[] bindings) {
        super(bf, root, 0, (MaterialButton) bindings[2], (TextView) bindings[1],
                (LinearLayout) bindings[0]);
        this.button.setTag(null);
        this.label.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        this.retryClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the only bit that installs the button listener, so that happens once, after
            // construction.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (this.mDirtyFlags != 0);
        }
    }

    @Override
    public void setPaymentMethod(RetryClickListener retryListener) {
        this.mPaymentMethod = retryListener;
        synchronized (this) {
            // Bit 1 triggers no view update, because neither mask in executeBindings includes it;
            // the new listener is picked up on the next click.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setText(String str) {
        this.mText = str;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public final void onPositionClick(int position, View view) {
        // The position is ignored because only one listener id exists; with no listener set, a
        // click does nothing.
        RetryClickListener retryListener = this.mPaymentMethod;
        boolean z = true;
        if (retryListener == null) {
            z = false;
        }
        if (z) {
            retryListener.onRetryClick();
        }
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String str = this.mText;
        if ((j & 4) != 0) {
            this.button.setOnClickListener(this.retryClickListener);
        }
        // Mask 6 means new text or a full bind; for example, setText alone gives j = 2, which
        // skips the listener step and updates only the label.
        if ((j & 6) != 0) {
            TextViewBindingAdapter.setText(this.label, str);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // A value of the wrong type for either id fails the cast with a ClassCastException; any
        // other id returns false.
        if (BR.paymentMethod == variableId) {
            setPaymentMethod((RetryClickListener) variable);
        } else if (BR.text == variableId) {
            setText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
