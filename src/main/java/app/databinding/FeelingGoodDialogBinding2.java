/*
 * Shows the image resource of a FeelingTypePresentation in the dialog's image view at slot 1; the
 * other views are only mapped. setViewModel sets bit 1 and invalidateAll sets bit 2, and either
 * one leads to the image being set again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.presentation.feeling.entities.FeelingTypePresentation;
import br.com.velrerix.xmission.R;
import app.binding.ViewExtensionsKt;

public class FeelingGoodDialogBinding2 extends FeelingGoodDialogBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 5 hold the close button, the title container, the title and the description, none
     * of which has a binding expression.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;
    public final ConstraintLayout mboundView0;
    public final AppCompatImageView mboundView1;

    static {
        sViewsWithIds.put(R.id.feeling_good_dialog_close, 2);
        sViewsWithIds.put(R.id.feeling_good_dialog_title_container, 3);
        sViewsWithIds.put(R.id.feeling_good_dialog_title, 4);
        sViewsWithIds.put(R.id.feeling_good_dialog_description, 5);
    }

    public FeelingGoodDialogBinding2(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, sIncludes, sViewsWithIds));
    }

    public FeelingGoodDialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 observed fields. Slot 1 is kept as mboundView1 because it is the only view
        // with an expression.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5], (LinearLayoutCompat) bindings[3]);
        this.mDirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag((Object) null);
        AppCompatImageView appCompatImageView = (AppCompatImageView) bindings[1];
        this.mboundView1 = appCompatImageView;
        appCompatImageView.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 replaces any pending bits, so the next bind sets the image again.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setViewModel(FeelingTypePresentation viewModel) {
        this.mViewModel = viewModel;
        // The model is stored before its bit is set, so executeBindings reads it.
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long j;
        int i;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        FeelingTypePresentation viewModel = this.mViewModel;
        // With a null model the resource id passed on is 0.
        if ((j & 3) != 0 && viewModel != null) {
            i = viewModel.getImage();
        } else {
            i = 0;
        }
        if ((j & 3) != 0) {
            ViewExtensionsKt.setImageResourceId(this.mboundView1, i);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The variable is chosen by id rather than by type. A null passed under that id is
        // accepted and clears the model, and any other id returns false.
        if (br.com.velrerix.xmission.BR.viewModel == variableId) {
            setViewModel((FeelingTypePresentation) variable);
            return true;
        }
        return false;
    }
}
