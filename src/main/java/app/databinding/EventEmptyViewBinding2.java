/*
 * Binds a header layout to one String variable, headerTitle, which becomes the text of
 * headerLabel. It observes no fields, so only setHeaderTitle() (bit 0x1) and invalidateAll() (bit
 * 0x2) mark work for executeBindings(), which sets the text when either bit is present.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import br.com.velrerix.xmission.R;

public class EventEmptyViewBinding2 extends StringHeaderBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The image view has no binding expression and is found by id in slot 2; slots 0 and 1 are
        // the tagged layout and label.
        sViewsWithIds.put(R.id.event_view_empty_image_view, 2);
    }

    public long dirtyFlags = -1;

    public EventEmptyViewBinding2(DataBindingComponent bindingComponent,
                                  View root) {this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));}

    public EventEmptyViewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so the base class never registers an observer for this binding.
        super(bindingComponent, root, 0,
                (android.widget.LinearLayout) bindings[0],
                (androidx.appcompat.widget.AppCompatImageView) bindings[2],
                (android.widget.TextView) bindings[1]);


        this.headerLayout.setTag(null);
        this.headerLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with the full-rebind bit, which the 0x3 mask in
            // executeBindings() covers.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change can need a rebind.
        return false;
    }

    @Override
    public void setHeaderTitle(String headerTitle) {
        // Stored before the flag is set, so the pass that follows reads the new title; a null
        // title clears the label's text.
        this.mHeaderTitle = headerTitle;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags in one locked step, so a title set during this pass is bound
        // in the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String headerTitle = this.mHeaderTitle;
        // 0x1: title changed, 0x2: full rebind
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.headerLabel, headerTitle);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the headerTitle id is accepted; a value for it that is not a String fails the cast,
        // and any other id returns false.
        if (br.com.velrerix.xmission.BR.headerTitle == variableId) {
            setHeaderTitle((String) variable);
            return true;
        }
        return false;
    }
}
