/*
 * Reuses the participants page binding for the visitors page. The constructor maps the same eight
 * views, and three overrides swap in the state's visitors list and the visitor search and add
 * navigation options. All field setup comes from the superclass constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import java.util.List;

import belbevan.CellMeetingRegisterState;
import br.com.velrerix.presentation.cell.management.report.register.ReportCellMeetingRegisterNavigationOption;
import br.com.velrerix.presentation.cell.management.report.register.models.ReportCellMeetingRegisterCellMemberUI;
import br.com.velrerix.xmission.R;

/**
 * Binding for report_cell_meeting_register_visitors_fragment: the same page as the participants'
 * (same ids), listing the cell's visitors and adding visitors.
 */
public class ReportCellMeetingRegisterVisitorsFragmentBinding extends ReportCellMeetingRegisterParticipantsFragmentBinding {

    public ReportCellMeetingRegisterVisitorsFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // sIncludes and sViewsWithIds resolve to the superclass's static tables, so both pages map
        // the same eight slots.
        super(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public static ReportCellMeetingRegisterVisitorsFragmentBinding inflateVisitors(LayoutInflater inflater) {
        // Inflates with no parent and no attachment, using the default binding component.
        return ViewDataBinding.inflateInternal(inflater, R.layout.report_cell_meeting_register_visitors_fragment, null, false,
                DataBindingUtil.getDefaultComponent());
    }

    @Override
    protected LiveData<? extends List<ReportCellMeetingRegisterCellMemberUI>> membersOf(CellMeetingRegisterState state) {
        // Supplies the shared register state's visitors LiveData as this page's member list.
        return state.getVisitors();
    }

    @Override
    protected ReportCellMeetingRegisterNavigationOption searchOption() {
        // The search option returned for this page.
        return ReportCellMeetingRegisterNavigationOption.SEARCH_MEMBER_VISITOR;
    }

    @Override
    protected ReportCellMeetingRegisterNavigationOption newMemberOption() {
        // The add-member option returned for this page.
        return ReportCellMeetingRegisterNavigationOption.ADD_MEMBER_VISITOR;
    }
}
