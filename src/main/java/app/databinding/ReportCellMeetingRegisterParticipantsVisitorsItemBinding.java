/*
 * Binds one person row of the meeting report. Each pass copies the bound member's checked state,
 * name and photo into the views, and the checkbox listener writes user ticks back into that same
 * member object. setMember and invalidateAll only raise dirty bits and ask for a rebind;
 * executeBindings later reads mMember and clears the bits. The pass and the listener both read
 * mMember, so both act on whichever member was set last.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

import app.binding.ViewExtensionsKt;
import br.com.velrerix.presentation.base.components.RoundCornerImageView;
import br.com.velrerix.presentation.cell.management.report.register.models.ReportCellMeetingRegisterCellMemberUI;
import br.com.velrerix.xmission.R;

/**
 * Binding for report_cell_meeting_register_participants_visitors_item: a member of the report
 * wizard with its presence tick (binding_1), photo (binding_2), name (binding_3) and the menu button
 * (binding_4). Ticking the box marks the member present.
 */
public class ReportCellMeetingRegisterParticipantsVisitorsItemBinding extends ReportCellMeetingParticipantItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts at all ones so a pass is pending. The constructor's invalidateAll then sets it to the
     * full-rebind bit 0x2, and setMember adds 0x1.
     */
    private long mDirtyFlags = -1;

    public ReportCellMeetingRegisterParticipantsVisitorsItemBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots and no id table: the root is at 0, and the checkbox, photo, name and menu
        // button are at 1 to 4. All of them are found through their binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ReportCellMeetingRegisterParticipantsVisitorsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialCheckBox) bindings[1], (LinearLayoutCompat) bindings[0],
                (RoundCornerImageView) bindings[2], (AppCompatImageButton) bindings[4], (TextView) bindings[3]);
        this.selectCheckBox.setTag(null);
        this.rootLayout.setTag(null);
        this.avatarView.setTag(null);
        this.removeButton.setTag(null);
        this.nameText.setTag(null);
        // The tick is written back to the bound member, which the report reads when it is sent.
        this.selectCheckBox.setOnCheckedChangeListener((button, checked) -> {
            // mMember is read when the tick happens, so with no member bound the tick is dropped.
            // The setChecked in executeBindings also fires this listener when the state changes,
            // and it writes back the value the member already holds.
            ReportCellMeetingRegisterCellMemberUI member = mMember;
            if (member != null) {
                member.setChecked(checked);
            }
        });
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setMember(@Nullable ReportCellMeetingRegisterCellMemberUI member) {
        this.mMember = member;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any member object is accepted, whatever the variable id. Other values, including null,
        // return false.
        if (variable instanceof ReportCellMeetingRegisterCellMemberUI) {
            setMember((ReportCellMeetingRegisterCellMemberUI) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        ReportCellMeetingRegisterCellMemberUI member = mMember;
        // With no member, the pass only clears the flags, so the views keep what they last showed.
        if (member == null) {
            return;
        }
        // All three views are written on every pass; the flag bits are cleared but never tested
        // here.
        selectCheckBox.setChecked(member.isChecked());
        nameText.setText(member.getCellMember().getName());
        ViewExtensionsKt.loadImage(avatarView, member.getCellMember().getPhoto(), true,
                AppCompatResources.getDrawable(avatarView.getContext(), R.drawable.img_placeholder_profile), null, null, null, null);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
