/*
 * The binding for one member row puts the member's name into a text view and loads the member's
 * photo into the round image view, and both are cleared when the member is null. setMember stores
 * the member, sets dirty bit 0x1 and asks for a rebind. executeBindings then clears every flag and
 * always rewrites both views, whichever bit was set. No observable field is registered, so a
 * change inside the member object shows only after setMember is called again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import br.com.velrerix.presentation.base.components.RoundCornerImageView;
import br.com.velrerix.presentation.base.extensions.ImageViewExtensionKt;
import br.com.velrerix.presentation.cell.management.report.list.ReportCellMeetingMemberUI;

/**
 * Binding for report_cell_meeting_detail_participants_visitors_item: a member's photo (binding_1)
 * and name (binding_2) from the member variable.
 */
public class ReportCellMeetingDetailParticipantsVisitorsItemBinding2 extends ReportCellMeetingDetailParticipantsVisitorsItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts at -1, with all bits set, so hasPendingBindings reports true before the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1;

    public ReportCellMeetingDetailParticipantsVisitorsItemBinding2(DataBindingComponent bindingComponent, View root) {
        // Three views are mapped: bindings[0] is the container, [1] the avatar and [2] the name.
        // With no includes and no id table, mapBindings finds them by their binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ReportCellMeetingDetailParticipantsVisitorsItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayoutCompat) bindings[0], (RoundCornerImageView) bindings[1], (TextView) bindings[2]);
        // The tags mapBindings used to find these views are cleared once the views are held in
        // fields.
        this.container.setTag(null);
        this.avatarView.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so a fresh row draws once, with empty views, even before any member is
        // given.
        invalidateAll();
    }

    @Override
    public void setMember(@Nullable ReportCellMeetingMemberUI member) {
        this.member = member;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The variableId is ignored and only the type is matched, so a ReportCellMeetingMemberUI
        // sets the member under any id; anything else, null included, returns false.
        if (variable instanceof ReportCellMeetingMemberUI) {
            setMember((ReportCellMeetingMemberUI) variable);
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
            // All flags are cleared together because both views are always rewritten below.
            mDirtyFlags = 0;
        }
        ReportCellMeetingMemberUI member = this.member;
        nameView.setText(member == null ? null : member.getName());
        // A null member passes a null photo to loadImage, with automatic disk caching.
        ImageViewExtensionKt.loadImage(avatarView, member == null ? null : member.getPhoto(), DiskCacheStrategy.AUTOMATIC);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending while any bit is set: 0x1 after setMember, or 0x2 after invalidateAll.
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
