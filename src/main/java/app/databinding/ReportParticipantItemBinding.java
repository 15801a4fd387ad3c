/*
 * Binds a report participant row: the photo and name of the CellMember inside a
 * ReportCellMeetingRegisterCellMemberUI go to an image with a profile placeholder and to a text
 * view. setVariable stores the member and calls invalidateAll; executeBindings then reads the
 * member through null checks and updates both views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.ViewExtensionsKt;
import br.com.velrerix.domain.model.cell.CellMember;
import br.com.velrerix.presentation.base.components.RoundCornerImageView;
import br.com.velrerix.presentation.cell.management.report.register.models.ReportCellMeetingRegisterCellMemberUI;

import androidx.appcompat.content.res.AppCompatResources;

public class ReportParticipantItemBinding extends ReportCellMemberBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The exclude image has an id but no binding tag, so it fills slot 3 and goes to the base
        // constructor without being tag-cleared.
        sViewsWithIds.put(br.com.velrerix.xmission.R.id.report_cell_meeting_detail_participants_visitors_item_exclude_image, 3);
    }
    // property
    public long mDirtyFlags = -1L;

    public ReportParticipantItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ReportParticipantItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives the slots in the order container, slot 3, slot 1, slot 2.
        super(bindingComponent, root, 0
            , (LinearLayoutCompat) bindings[0]
            , (RoundCornerImageView) bindings[3]
            , (RoundCornerImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.container.setTag(null);
        this.badgeImage.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is the only dirty bit the class sets; executeBindings tests 0x3, so 0x2 alone
            // triggers a full row update.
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

    /** The member is set on the field; a member variable rebinds the row. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Matches on type, not on variableId: any id with a member value is accepted, and a null
        // or other value returns false. The member goes straight into the field with no
        // notifyPropertyChanged, and invalidateAll schedules the rebind.
        if (variable instanceof ReportCellMeetingRegisterCellMemberUI) {
            this.member = (ReportCellMeetingRegisterCellMemberUI) variable;
            invalidateAll();
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable sources are registered (local field count 0), so there is no change to
        // react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        CellMember memberCellMember = null;
        java.lang.String memberCellMemberGetName = null;
        java.lang.String memberCellMemberGetPhoto = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReportCellMeetingRegisterCellMemberUI memberJavaLangObjectNull = this.member;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null member or a null CellMember leaves the photo and name null: the image
                // shows the profile placeholder and the name is cleared.
                if (memberJavaLangObjectNull != null) {
                    // read member.getCellMember()
                    memberCellMember = memberJavaLangObjectNull.getCellMember();
                }


                if (memberCellMember != null) {
                    // read member.getCellMember().getPhoto()
                    memberCellMemberGetPhoto = memberCellMember.getPhoto();
                    // read member.getCellMember().getName()
                    memberCellMemberGetName = memberCellMember.getName();
                }
        }
        // batch finished

        if ((dirtyFlags & 0x3L) != 0) {

            ViewExtensionsKt.loadImage(this.badgeImage, memberCellMemberGetPhoto, true, AppCompatResources.getDrawable(this.badgeImage.getContext(), br.com.velrerix.xmission.R.drawable.img_placeholder_profile), null, null, null, null);
            TextViewBindingAdapter.setText(this.nameText, memberCellMemberGetName);
        }
    }
}
