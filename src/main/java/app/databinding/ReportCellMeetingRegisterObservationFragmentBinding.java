/*
 * Binds the last page of the register wizard. It observes the view model's detail state as local
 * field 0, takes the CellMeetingRegisterState out of its data, and copies that state's observation
 * and contribution text into the two fields only when a different state object arrives. Typing
 * then flows back: the watchers write the observation and the parsed amount into shownState, the
 * state last shown. While the fields are being filled, shownState is cleared, so the watchers do
 * not write those texts back into the old or the new state.
 */
package app.databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

import app.binding.ViewExtensionsKt;
import app.ui.CurrencyTextWatcher;
import belbevan.CellMeetingRegisterState;
import br.com.flima.powerfulrecyclerview.PowerfulRecyclerView;
import br.com.velrerix.presentation.cell.management.report.register.ReportCellMeetingRegisterViewModel;
import br.com.velrerix.xmission.R;
import data.response.Response;

/**
 * Binding for report_cell_meeting_register_observation_fragment: the report's last page, with the
 * observation and the contribution (formatted as money and written into the register state as they are typed), the list
 * of those who accepted Jesus, back, and the send button (registerMeeting).
 */
public class ReportCellMeetingRegisterObservationFragmentBinding extends ReportCellMeetingRegisterBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // The root, slot 0, has no id; slots 1 to 9 are found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.report_cell_meeting_register_observation_title, 1);
        sViewsWithIds.put(R.id.report_cell_meeting_register_observation_content, 2);
        sViewsWithIds.put(R.id.report_cell_meeting_register_observation_text, 3);
        sViewsWithIds.put(R.id.report_cell_meeting_register_observation_contribution, 4);
        sViewsWithIds.put(R.id.report_cell_meeting_register_observation_accepted_title, 5);
        sViewsWithIds.put(R.id.report_cell_meeting_register_observation_accepted_list, 6);
        sViewsWithIds.put(R.id.report_cell_meeting_register_observation_accepted_empty, 7);
        sViewsWithIds.put(R.id.report_cell_meeting_register_observation_back, 8);
        sViewsWithIds.put(R.id.report_cell_meeting_register_observation_send, 9);
    }

    public final EditText observationText;
    public final EditText contributionText;
    public final MaterialButton backButton;

    /** The state whose texts were last put into the fields, so typing is not overwritten. */
    private CellMeetingRegisterState shownState;
    private long mDirtyFlags = -1;

    public ReportCellMeetingRegisterObservationFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Ten views: the root plus the nine found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ReportCellMeetingRegisterObservationFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, the detail state. The parent binding gets the root, title,
        // send button (slot 9), content, accepted title, list and empty text; this class keeps the
        // observation field, the contribution field and the back button.
        super(bindingComponent, root, 1, (LinearLayout) bindings[0], (TextView) bindings[1], (MaterialButton) bindings[9],
                (LinearLayout) bindings[2], (TextView) bindings[5], (PowerfulRecyclerView) bindings[6], (TextView) bindings[7]);
        this.observationText = (EditText) bindings[3];
        this.contributionText = (EditText) bindings[4];
        this.backButton = (MaterialButton) bindings[8];
        this.rootLayout.setTag(null);
        // Observation edits go into the shown state; before the first state is shown, shownState
        // is null and the text is not stored.
        this.observationText.addTextChangedListener(new AfterTextChanged() {
            @Override
            public void afterTextChanged(Editable s) {
                if (shownState != null) {
                    shownState.setObservation(s.toString());
                }
            }
        });
        // Each edit replaces the state's contribution with the amount read back from the whole
        // field, keeping the currency the contribution already had.
        this.contributionText.addTextChangedListener(new AfterTextChanged() {
            @Override
            public void afterTextChanged(Editable s) {
                if (shownState != null) {
                    // The amount shown: the money watcher shows the digits as cents, as the donation sheet reads them.
                    shownState.setContribution(CurrencyTextWatcher.amountOf(contributionText.getText(),
                            shownState.getContribution().getCurrency()));
                }
            }
        });
        setRootTag(root);
        // Bit 0x4, set here, does not include 0x2, so the save button gets no listener until a
        // view model is set.
        invalidateAll();
    }

    public static ReportCellMeetingRegisterObservationFragmentBinding inflateObservation(LayoutInflater inflater) {
        // Always inflated without a parent and not attached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.report_cell_meeting_register_observation_fragment, null, false,
                DataBindingUtil.getDefaultComponent());
    }

    public ReportCellMeetingRegisterViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setViewModel(@Nullable ReportCellMeetingRegisterViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 is what executeBindings tests before setting the save listener.
            mDirtyFlags |= 0x2L;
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
        // Only slot 0, the detail state, is observed; its change sets bit 0x1 and asks for a
        // rebind.
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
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
        // The detail's data must be a CellMeetingRegisterState, or this cast throws
        // ClassCastException; a null detail or null data gives a null state.
        CellMeetingRegisterState state = detail == null ? null : (CellMeetingRegisterState) detail.getData();

        // Listeners are set only on a pass that follows a new view model, meaning bit 0x2 is set
        // and the view model is not null.
        if ((dirtyFlags & 0x2L) != 0 && viewModel != null) {
            saveButton.setOnClickListener(v -> viewModel.registerMeeting());
        }
        // Compared by identity: a new state object fills the fields again, while the same object
        // coming back after a detail update leaves what the user typed alone.
        if (state != null && state != shownState) {
            // shownState is null only before the first state is shown, so the money watcher is
            // added once, with the currency of that first state.
            if (shownState == null) {
                // The money watcher, once, in the contribution's currency: what is typed is read as cents.
                ViewExtensionsKt.addMoneyWatcher(contributionText, true, null, state.getContribution().getCurrency(), false);
            }
            // Cleared because the setText calls below fire the watchers, and with a null
            // shownState they store nothing.
            shownState = null;
            observationText.setText(state.getObservation());
            contributionText.setText(state.getContributionText());
            // Set only after both fields are filled, so typing from here on goes into this state.
            shownState = state;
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
            // Bit 0x4 is tested nowhere; it only marks a rebind as pending.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Base for watchers that need only afterTextChanged; the other two callbacks do nothing.
     */
    private abstract static class AfterTextChanged implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
}
