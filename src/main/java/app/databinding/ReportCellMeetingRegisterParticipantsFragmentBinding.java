/*
 * Binds the participants page of the wizard. It observes two LiveData in a chain: the view model's
 * detail state as local field 0 and, inside its CellMeetingRegisterState, the member list that
 * membersOf returns as local field 1. A change in either reruns executeBindings, which registers
 * both again and pushes the list into the recycler view. The two buttons navigate to the options
 * returned by searchOption and newMemberOption. membersOf and the two options are protected and
 * overridable, as is the constructor, so a subclass can use this page for another list of members.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

import java.util.List;

import app.binding.ViewExtensionsKt;
import belbevan.CellMeetingRegisterState;
import br.com.flima.powerfulrecyclerview.PowerfulRecyclerView;
import br.com.velrerix.presentation.cell.management.report.register.ReportCellMeetingRegisterNavigationOption;
import br.com.velrerix.presentation.cell.management.report.register.ReportCellMeetingRegisterViewModel;
import br.com.velrerix.presentation.cell.management.report.register.models.ReportCellMeetingRegisterCellMemberUI;
import br.com.velrerix.xmission.R;
import data.response.Response;

/**
 * Binding for report_cell_meeting_register_participants_fragment: the cell's participants from
 * the view model's detail state (local fields 0 and 1) with their ticks; addButton searches an
 * existing person, cancelButton registers a new one.
 */
public class ReportCellMeetingRegisterParticipantsFragmentBinding extends ReportCellParticipantsFragmentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // The root, slot 0, has no id; slots 1 to 7 are found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.report_cell_meeting_register_members_top, 1);
        sViewsWithIds.put(R.id.report_cell_meeting_register_members_search, 2);
        sViewsWithIds.put(R.id.report_cell_meeting_register_members_list, 3);
        sViewsWithIds.put(R.id.report_cell_meeting_register_members_empty, 4);
        sViewsWithIds.put(R.id.report_cell_meeting_register_members_bottom, 5);
        sViewsWithIds.put(R.id.report_cell_meeting_register_members_new, 6);
        sViewsWithIds.put(R.id.report_cell_meeting_register_members_next, 7);
    }

    private long mDirtyFlags = -1;

    public ReportCellMeetingRegisterParticipantsFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Eight views: the root plus the seven found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    protected ReportCellMeetingRegisterParticipantsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable local fields: slot 0 is the detail state and slot 1 the member list.
        super(bindingComponent, root, 2, (MaterialButton) bindings[7], (LinearLayout) bindings[1],
                (PowerfulRecyclerView) bindings[3], (MaterialButton) bindings[2], (LinearLayout) bindings[5],
                (MaterialButton) bindings[6], (TextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ReportCellMeetingRegisterParticipantsFragmentBinding inflateParticipants(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.report_cell_meeting_register_participants_fragment, null, false,
                DataBindingUtil.getDefaultComponent());
    }

    /** The members this page lists, from the register state. */
    protected LiveData<? extends List<ReportCellMeetingRegisterCellMemberUI>> membersOf(CellMeetingRegisterState state) {
        // Overriding this changes which LiveData is observed in slot 1 and shown in the list.
        return state.getParticipants();
    }

    protected ReportCellMeetingRegisterNavigationOption searchOption() {
        return ReportCellMeetingRegisterNavigationOption.SEARCH_MEMBER_PARTICIPANT;
    }

    protected ReportCellMeetingRegisterNavigationOption newMemberOption() {
        return ReportCellMeetingRegisterNavigationOption.ADD_MEMBER_PARTICIPANT;
    }

    @Override
    public void setViewModel(@Nullable ReportCellMeetingRegisterViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x4 is the one executeBindings tests before attaching the button listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variable instanceof ReportCellMeetingRegisterViewModel) {
            setViewModel((ReportCellMeetingRegisterViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 sets 0x1 and slot 1 sets 0x2; neither bit is tested on its own, so any change
        // reruns the whole pass.
        if (localFieldId == 0 || localFieldId == 1) {
            synchronized (this) {
                mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final ReportCellMeetingRegisterViewModel viewModel = mViewModel;
        LiveData<? extends Response<?>> detailState = viewModel == null ? null : viewModel.getDetailState();
        // Moves the slot 0 observer to the current detail LiveData, or drops it when there is no
        // view model.
        updateLiveDataRegistration(0, detailState);
        Response<?> detail = detailState == null ? null : detailState.getValue();
        // The detail's data must be a CellMeetingRegisterState, or the cast throws.
        CellMeetingRegisterState state = detail == null ? null : (CellMeetingRegisterState) detail.getData();
        LiveData<? extends List<ReportCellMeetingRegisterCellMemberUI>> members = state == null ? null : membersOf(state);
        // When a new state arrives, the slot 1 observer moves to that state's list, and the old
        // list is no longer watched.
        updateLiveDataRegistration(1, members);
        List<ReportCellMeetingRegisterCellMemberUI> list = members == null ? null : members.getValue();

        if ((dirtyFlags & 0x4L) != 0 && viewModel != null) {
            // searchOption and newMemberOption are called at click time, so an override takes
            // effect without rebinding.
            addButton.setOnClickListener(v -> viewModel.navigateTo(searchOption()));
            cancelButton.setOnClickListener(v -> viewModel.navigateTo(newMemberOption()));
        }
        boolean empty = list == null || list.isEmpty();
        // Example: before the detail arrives the state is null and the empty text stays hidden; a
        // state with an empty list shows it; a list of two members hides it.
        emptyText.setVisibility(empty && state != null ? View.VISIBLE : View.GONE);
        // A null list leaves the recycler view's previous items in place.
        if (list != null) {
            ViewExtensionsKt.setRecyclerItems(participantsList.getRecyclerView(), list);
        }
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
            // Bit 0x8 is tested nowhere, so a pass after invalidateAll alone attaches no button
            // listeners.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
