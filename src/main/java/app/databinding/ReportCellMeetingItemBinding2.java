/*
 * Binds a meeting report item whose root is a material card. The card holds fourteen id-mapped
 * views: texts, buttons, guidelines, an image, a status indicator and a group. The layout declares
 * no variables. The constructors map the views, give them to the superclass and keep the card in
 * mboundView0. invalidateAll then requests a rebind, and executeBindings only clears the dirty
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.xmission.R;

public class ReportCellMeetingItemBinding2 extends ReportCellMeetingItemBinding {

    /**
     * No layouts are included.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * All fourteen ids take slots 1 to 14. Slot 0 is the root card.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.report_cell_meeting_item_root, 1);
        sViewsWithIds.put(R.id.guidelineHorizontalTop, 2);
        sViewsWithIds.put(R.id.viewStatusIndicator, 3);
        sViewsWithIds.put(R.id.txtCellDay, 4);
        sViewsWithIds.put(R.id.txtCellDayOfWeek, 5);
        sViewsWithIds.put(R.id.txtCellTitle, 6);
        sViewsWithIds.put(R.id.btnMoreAction, 7);
        sViewsWithIds.put(R.id.btnMainAction, 8);
        sViewsWithIds.put(R.id.imgCellMeetingCanceled, 9);
        sViewsWithIds.put(R.id.txtCellMeetingCanceled, 10);
        sViewsWithIds.put(R.id.txtCellMeetingEmpty, 11);
        sViewsWithIds.put(R.id.btnSeeCellMeeting, 12);
        sViewsWithIds.put(R.id.grpCellMeetingCanceled, 13);
        sViewsWithIds.put(R.id.guidelineHorizontalEnd, 14);
    }
    // views
    @NonNull
    public final com.google.android.material.card.MaterialCardView mboundView0;

    public ReportCellMeetingItemBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15 slots are the root card plus the fourteen id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public ReportCellMeetingItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own parameter order, not in slot order. For
        // example, slot 8 (the main action button) comes first.
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[7]
                , (android.widget.TextView) bindings[12]
                , (androidx.constraintlayout.widget.Group) bindings[13]
                , (androidx.constraintlayout.widget.Guideline) bindings[14]
                , (androidx.constraintlayout.widget.Guideline) bindings[2]
                , (android.widget.ImageView) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[6]
                , (android.view.View) bindings[3]
        );
        // The root card is kept in this class's own field. The superclass receives the inner
        // constraint layout from slot 1, not the root.
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A rebind is pending while any bit is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a pass only clears the dirty flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so there is nothing to set for any id.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change requests a rebind.
        return false;
    }
}
