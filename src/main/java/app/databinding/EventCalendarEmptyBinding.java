/*
 * Shows one text line made by inserting the title value into a resource format string.
 * setTitleValue marks bit 0 and requests a rebind, and executeBindings writes the formatted text
 * into titleText.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import br.com.velrerix.xmission.R;

public class EventCalendarEmptyBinding extends StringTextLinearBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Bit 0 follows setTitleValue and bit 1 a full invalidation.
     */
    public long mDirtyFlags = -1L;

    public EventCalendarEmptyBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns two entries, the root layout at 0 and the text view at 1, with no
        // includes or id lookups.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public EventCalendarEmptyBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Zero local observable slots, so onFieldChange has nothing to handle and always returns
        // false.
        super(bindingComponent, root, 0
                // views
                , (TextView) bindings[1], (LinearLayout) bindings[0]
        );

        titleText.setTag(null);
        contentLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        final String titleValue = this.mTitleValue;
        String formattedTitle = null;
        // Mask 3 covers both bits, so either a new title or an invalidation reformats and rewrites
        // the text.
        long titleFlags = dirtyFlags & 3L;

        if (titleFlags != 0L) {
            // The title value is passed to String.format as it is, including when it is null.
            formattedTitle = String.format(titleText.getResources().getString(R.string.event_calendar_no_event_registered), titleValue);
        }

        if (titleFlags != 0L) {
            TextViewBindingAdapter.setText(this.titleText, formattedTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 alone is enough to rewrite the text, including on the first pass started by
            // the constructor.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setTitleValue(String titleValue) {
        this.mTitleValue = titleValue;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id other than titleValue returns false.
        if (br.com.velrerix.xmission.BR.titleValue == variableId) {
            setTitleValue((String) variable);
            return true;
        }
        return false;
    }
}
