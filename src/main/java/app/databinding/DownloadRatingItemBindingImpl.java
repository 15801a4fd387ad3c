/*
 * Binds a rating row: a ConstraintLayout root, an arrow image and a label whose text comes from a
 * single String variable. setText, reached directly or through setVariable, stores the string,
 * raises bit 0x1 and requests a rebind. executeBindings copies the stored string into the label
 * whenever that bit or the full-refresh bit 0x2 from invalidateAll is set. Both bits are cleared
 * under the object lock before the view is touched.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DownloadRatingItemBindingImpl extends DownloadRatingItemBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the arrow is found by id, in slot 2; the root in slot 0 and the label in slot 1 are
        // found by binding tags, which the constructor clears afterwards.
        sViewsWithIds.put(br.com.velrerix.xmission.R.id.download_rating_item_arrow, 2);
    }

    public long dirtyFlags = -1L;

    public DownloadRatingItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public DownloadRatingItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[1]);
        this.container.setTag(null);
        this.label.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(int variableId, Object variable, int bindingIndex) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the text id is accepted, and a value under it that is not a String fails the cast;
        // every other id returns false.
        if (br.com.velrerix.xmission.BR.text == variableId) {
            setText((String) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setText(@Nullable String text) {
        this.text = text;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        this.notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String text;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        text = this.text;
        // Mask 3 covers bit 0x1 from setText and bit 0x2 from invalidateAll. For example, right
        // after construction the flags are 2, so 2 & 3 is non-zero and the label receives the
        // current text, which may be null.
        if ((dirtyFlags & 3) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, text);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }
}
