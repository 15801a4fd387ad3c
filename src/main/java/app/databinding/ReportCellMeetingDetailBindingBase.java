/*
 * Declares the views of the meeting detail screen and its view model variable, for a subclass that
 * maps the layout and binds the data. The constructor receives the views already looked up,
 * including the included toolbar's binding, and stores each in a final field. The subclass
 * implements setViewModel. setVariable routes any ReportCellMeetingDetailViewModel to it, and
 * inflate returns whichever concrete binding the library creates for the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import br.com.velrerix.presentation.cell.management.report.detail.ReportCellMeetingDetailViewModel;
import br.com.velrerix.xmission.R;

/**
 * The views of report_cell_meeting_detail_activity (a meeting's read-only report, or its
 * cancellation) and its view model variable; ReportCellMeetingDetailBinding binds them.
 */
public abstract class ReportCellMeetingDetailBindingBase extends ViewDataBinding {
    /**
     * Every view field is assigned once in the constructor from what the subclass passes and is
     * never reassigned.
     */
    public final TextView canceledInfoView;
    public final TextView canceledTitle;
    public final TextView cancelReasonTextView;
    public final View editButtonSeparator;
    public final TextView backButton;
    public final TextView contributionLabel;
    public final TextView contributionView;
    public final MaterialButton editButton;
    public final LinearLayout materialLayout;
    public final ConstraintLayout normalLayout;
    public final TextView observationLabel;
    public final TextView observationView;
    public final LinearLayoutCompat participantsLayout;
    public final RecyclerView participantsRecyclerView;
    public final TextView materialLabel;
    public final TextView materialThemeView;
    public final TextView normalTitle;
    public final TextView locationView;
    public final LinearLayoutCompat visitorsLayout;
    public final RecyclerView visitorsRecyclerView;
    public final ScrollView scrollView;
    /**
     * The included toolbar's own binding, as opposed to a plain view.
     */
    public final ToolbarBinding2 toolbarBinding;

    /**
     * getViewModel returns this field, so it only reflects a model if the subclass's setViewModel
     * stores it here.
     */
    protected ReportCellMeetingDetailViewModel viewModel;

    /**
     * localFieldCount sizes the table of observed fields in ViewDataBinding and is chosen by the
     * subclass.
     */
    protected ReportCellMeetingDetailBindingBase(Object bindingComponent, View root, int localFieldCount,
            TextView canceledInfoView, TextView canceledTitle, TextView cancelReasonTextView, View editButtonSeparator,
            TextView backButton, TextView contributionLabel, TextView contributionView, MaterialButton editButton,
            LinearLayout materialLayout, ConstraintLayout normalLayout, TextView observationLabel, TextView observationView,
            LinearLayoutCompat participantsLayout, RecyclerView participantsRecyclerView, TextView materialLabel,
            TextView materialThemeView, TextView normalTitle, TextView locationView, LinearLayoutCompat visitorsLayout,
            RecyclerView visitorsRecyclerView, ScrollView scrollView, ToolbarBinding2 toolbarBinding) {
        super(bindingComponent, root, localFieldCount);
        this.canceledInfoView = canceledInfoView;
        this.canceledTitle = canceledTitle;
        this.cancelReasonTextView = cancelReasonTextView;
        this.editButtonSeparator = editButtonSeparator;
        this.backButton = backButton;
        this.contributionLabel = contributionLabel;
        this.contributionView = contributionView;
        this.editButton = editButton;
        this.materialLayout = materialLayout;
        this.normalLayout = normalLayout;
        this.observationLabel = observationLabel;
        this.observationView = observationView;
        this.participantsLayout = participantsLayout;
        this.participantsRecyclerView = participantsRecyclerView;
        this.materialLabel = materialLabel;
        this.materialThemeView = materialThemeView;
        this.normalTitle = normalTitle;
        this.locationView = locationView;
        this.visitorsLayout = visitorsLayout;
        this.visitorsRecyclerView = visitorsRecyclerView;
        this.scrollView = scrollView;
        this.toolbarBinding = toolbarBinding;
    }

    @Nullable
    public ReportCellMeetingDetailViewModel getViewModel() {
        return viewModel;
    }

    /**
     * The subclass stores the model and schedules a rebind. A null model clears the variable.
     */
    public abstract void setViewModel(@Nullable ReportCellMeetingDetailViewModel viewModel);

    /**
     * The library's binding mapper picks the concrete class for the layout, and the result is
     * typed as this base. The default binding component is used.
     */
    public static ReportCellMeetingDetailBindingBase inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.report_cell_meeting_detail_activity, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Chooses by type and ignores variableId. A null variable fails instanceof, so the method
        // returns false.
        if (variable instanceof ReportCellMeetingDetailViewModel) {
            setViewModel((ReportCellMeetingDetailViewModel) variable);
            return true;
        }
        return false;
    }
}
