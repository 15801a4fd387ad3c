/*
 * Binds a feeling dialog whose only bound value is the icon image, taken from a
 * FeelingTypePresentation. setPresentation, reached directly or through setVariable with the
 * presentation id, stores the value, sets bit 0x1 and requests a rebind, and invalidateAll sets
 * bit 0x2. When either bit is set, executeBindings passes the presentation's image resource id to
 * setImageResourceId.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.presentation.feeling.entities.FeelingTypePresentation;
import br.com.velrerix.xmission.R;

import app.binding.ViewExtensionsKt;

public class FeelingContentDialogBindingImpl extends FeelingContentDialogBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The close button, title container, title, description and send button are found by id in
        // slots 2 to 6. The root in slot 0 and the icon in slot 1 are found by tag, so only those
        // two have their tags cleared.
        sViewsWithIds.put(R.id.feeling_content_dialog_close, 2);
        sViewsWithIds.put(R.id.feeling_content_dialog_title_container, 3);
        sViewsWithIds.put(R.id.feeling_content_dialog_title, 4);
        sViewsWithIds.put(R.id.feeling_content_dialog_description, 5);
        sViewsWithIds.put(R.id.feeling_content_send_button, 6);
    }
    // views
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final ConstraintLayout rootView;

    public long dirtyFlags = -1L;

    public FeelingContentDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public FeelingContentDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives the five id-mapped views; the icon is kept here because it is the
        // one view this class binds.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[4], (LinearLayoutCompat) bindings[3], (Button) bindings[6]);
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        this.icon = (AppCompatImageView) bindings[1];
        this.icon.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(int variableId, Object variable, int bindingIndex) {
        return false;
    }

    @Override
    public void setPresentation(@Nullable FeelingTypePresentation presentation) {
        this.presentation = presentation;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        int presentationImage;
        FeelingTypePresentation presentation;
        // Starts at 0, so a null presentation makes the icon receive 0 rather than the previous
        // id.
        presentationImage = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        presentation = this.presentation;
        // Mask 0x3 is the presentation bit plus the refresh bit. For example, right after
        // construction the flags are 0x2, so the icon is set from the current presentation, or to
        // 0 if there is none.
        if ((dirtyFlags & 0x3) != 0) {
            if (presentation != null) {
                presentationImage = presentation.getImage();
            }
        }
        if ((dirtyFlags & 0x3) != 0) {
            ViewExtensionsKt.setImageResourceId(this.icon, presentationImage);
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
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Other ids return false, and a value under this id that is not a FeelingTypePresentation
        // fails the cast.
        if (br.com.velrerix.xmission.BR.presentation == variableId) {
            setPresentation((FeelingTypePresentation) variable);
            return true;
        }
        return false;
    }
}
