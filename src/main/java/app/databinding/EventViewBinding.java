/*
 * Binds a single string to the message text of a message-state layout. setText sets bit 0x1,
 * invalidateAll sets 0x2, and executeBindings writes the text when either bit is set. The
 * container and message views carry binding tags, while the empty-state image is found only by id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class EventViewBinding extends MessageStateBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(br.com.velrerix.xmission.R.id.event_view_empty_image_view, 2);
    }
    // property
    public long mDirtyFlags = -1L;

    public EventViewBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the container at 0, the message text at 1, and the id-only image at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public EventViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (AppCompatImageView) bindings[2]
            , (TextView) bindings[1]
            );
        this.container.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 alone makes executeBindings take the 0x3 path and rewrite the text, even
            // while it is still null.
            mDirtyFlags = 0b10;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setText(java.lang.String Text) {
        // Stored before the flag so the scheduled pass reads the new value; observers are notified
        // with the given property id before the rebind request.
        this.text = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String text = this.text;
        // batch finished

        if ((dirtyFlags & 0x3L) != 0) {

            // A null text goes straight to the adapter; no default string is substituted here.
            TextViewBindingAdapter.setText(this.messageText, text);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the text variable is accepted; a value that is not a String throws at the cast.
        if (br.com.velrerix.xmission.BR.text == variableId) {
            setText((String) variable);
            return true;
        }
        return false;
    }
}
