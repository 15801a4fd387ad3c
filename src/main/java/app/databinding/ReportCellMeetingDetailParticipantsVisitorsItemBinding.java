/*
 * Declares the binding for a participant or visitor row in a meeting report detail. It holds a
 * container, a round-corner avatar view and a name view, plus a member variable set through an
 * abstract setter. The inflate methods inflate the row layout into an optional parent, and the
 * three-argument form passes the default DataBindingComponent to the deprecated form.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.presentation.base.components.RoundCornerImageView;
import br.com.velrerix.presentation.cell.management.report.list.ReportCellMeetingMemberUI;
import br.com.velrerix.xmission.R;

public abstract class ReportCellMeetingDetailParticipantsVisitorsItemBinding extends ViewDataBinding {

    public final LinearLayoutCompat container;

    public final RoundCornerImageView avatarView;

    public final TextView nameView;

    /**
     * Public and not final; because setMember is abstract, when this field gets filled depends on
     * the concrete binding.
     */
    public ReportCellMeetingMemberUI member;

    /**
     * Stores the three views exactly as supplied, in the order container, avatar, name.
     */
    public ReportCellMeetingDetailParticipantsVisitorsItemBinding(Object obj, View view, int localFieldCount, LinearLayoutCompat linearLayoutCompat, RoundCornerImageView roundCornerImageView, TextView textView) {
        super(obj, view, localFieldCount);
        this.container = linearLayoutCompat;
        this.avatarView = roundCornerImageView;
        this.nameView = textView;
    }

    @Deprecated
    public static ReportCellMeetingDetailParticipantsVisitorsItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        // When attachToParent is false, viewGroup only supplies layout params, and the caller must
        // add the row to the parent itself.
        return (ReportCellMeetingDetailParticipantsVisitorsItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.report_cell_meeting_detail_participants_visitors_item, viewGroup, attachToParent, obj);
    }

    public static ReportCellMeetingDetailParticipantsVisitorsItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Same as the deprecated overload, with the default binding component.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setMember(ReportCellMeetingMemberUI reportCellMeetingMemberUI);
}
