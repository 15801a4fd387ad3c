/*
 * Binds a material card item with a title, subtitle, status indicator, attachment image, label and
 * group, a see button and four guidelines, all placed by ID and none fed from data. The
 * constructor maps twelve slots, passes eleven views to the superclass and marks the binding dirty
 * once; executeBindings only clears the flag, and setVariable rejects every id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class MaterialAttachmentBinding extends MaterialCellItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    // views
    public final com.google.android.material.card.MaterialCardView cardRoot;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 11 are filled from these IDs; slot 0 is the card root.
        sViewsWithIds.put(br.com.velrerix.xmission.R.id.guidelineHorizontalTop, 1);
        sViewsWithIds.put(br.com.velrerix.xmission.R.id.guidelineVerticalStart, 2);
        sViewsWithIds.put(br.com.velrerix.xmission.R.id.viewStatusIndicator, 3);
        sViewsWithIds.put(br.com.velrerix.xmission.R.id.txtMaterialTitle, 4);
        sViewsWithIds.put(br.com.velrerix.xmission.R.id.txtMaterialSubtitle, 5);
        sViewsWithIds.put(br.com.velrerix.xmission.R.id.imgMaterialAttachment, 6);
        sViewsWithIds.put(br.com.velrerix.xmission.R.id.txtMaterialAttachmentLabel, 7);
        sViewsWithIds.put(br.com.velrerix.xmission.R.id.grpMaterialAttachment, 8);
        sViewsWithIds.put(br.com.velrerix.xmission.R.id.btnMaterialSee, 9);
        sViewsWithIds.put(br.com.velrerix.xmission.R.id.guidelineVerticalEnd, 10);
        sViewsWithIds.put(br.com.velrerix.xmission.R.id.guidelineHorizontalEnd, 11);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1.
     */
    public long mDirtyFlags = -1;

    public MaterialAttachmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public MaterialAttachmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed local fields. Arguments follow the superclass's order, so slots are not
        // sequential: button 9, group 8, guidelines 11, 1, 10 and 2, image 6, label 7, subtitle 5,
        // title 4, indicator 3.
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[9]
                , (androidx.constraintlayout.widget.Group) bindings[8]
                , (androidx.constraintlayout.widget.Guideline) bindings[11]
                , (androidx.constraintlayout.widget.Guideline) bindings[1]
                , (androidx.constraintlayout.widget.Guideline) bindings[10]
                , (androidx.constraintlayout.widget.Guideline) bindings[2]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.view.View) bindings[3]
        );
        this.cardRoot = (com.google.android.material.card.MaterialCardView) bindings[0];
        // Clears the tag on the root card after mapping.
        this.cardRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Returns false for any id, so a caller setting a variable by id learns it was not used.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No views to update; clearing the flag ends the pending state.
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because hasPendingBindings only tests for a non-zero value.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
