/*
 * Holds the views of a participant row in a meeting report together with a bindable
 * ReportCellMeetingRegisterCellMemberUI. The views are a selection check box, an avatar, a remove
 * button and a name. The row is inflated from
 * report_cell_meeting_register_participants_visitors_item, using the caller's parent and attach
 * choice.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.presentation.base.components.RoundCornerImageView;
import br.com.velrerix.presentation.cell.management.report.register.models.ReportCellMeetingRegisterCellMemberUI;
import br.com.velrerix.xmission.R;

import com.google.android.material.checkbox.MaterialCheckBox;

public abstract class ReportCellMeetingParticipantItemBinding extends ViewDataBinding {
    @NonNull
    public final MaterialCheckBox selectCheckBox;

    /**
     * The row's LinearLayoutCompat root, kept as a field alongside the other views.
     */
    @NonNull
    public final LinearLayoutCompat rootLayout;

    /**
     * The binding only holds this image view; nothing here loads an image into it.
     */
    @NonNull
    public final RoundCornerImageView avatarView;

    @NonNull
    public final AppCompatImageButton removeButton;

    @NonNull
    public final TextView nameText;

    /**
     * Starts as null; setMember is the declared setter.
     */
    @Bindable
    public ReportCellMeetingRegisterCellMemberUI mMember;

    public ReportCellMeetingParticipantItemBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,

        @NonNull MaterialCheckBox selectCheckBox,
        @NonNull LinearLayoutCompat rootLayout,
        @NonNull RoundCornerImageView avatarView,
        @NonNull AppCompatImageButton removeButton,
        @NonNull TextView nameText) {
        super(bindingComponent, root, localFieldCount);


        this.selectCheckBox = selectCheckBox;
        this.rootLayout = rootLayout;
        this.avatarView = avatarView;
        this.removeButton = removeButton;
        this.nameText = nameText;
    }

    /**
     * The annotation allows null, so implementations must handle a row without a member.
     */
    public abstract void setMember(@Nullable ReportCellMeetingRegisterCellMemberUI member);

    @NonNull
    public static ReportCellMeetingParticipantItemBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and keeps the caller's parent and attach choice.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ReportCellMeetingParticipantItemBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root supplies layout params. In a RecyclerView adapter attachToRoot must be false,
        // because the list adds the row itself.
        return ViewDataBinding.<ReportCellMeetingParticipantItemBinding>inflateInternal(inflater, R.layout.report_cell_meeting_register_participants_visitors_item, root, attachToRoot, bindingComponent);
    }
}
