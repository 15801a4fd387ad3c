/*
 * Binds the meeting cancellation screen to ReportCellMeetingCancelViewModel. The constructor maps
 * seven slots, with the root in 0, the toolbar include in 1 and the reason layout, dropdown, text,
 * confirm and back in 2–6. setViewModel stores the model and sets bit 0x2. The next
 * executeBindings attaches the input and button listeners, then observes the reason field's error
 * LiveData as local field 0. An error change sets 0x1 and only refreshes the error text on the
 * reason layout, while 0x4 comes from invalidateAll.
 */
package app.databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputLayout;

import br.com.velrerix.presentation.cell.management.report.cancel.ReportCellMeetingCancelViewModel;
import br.com.velrerix.xmission.R;

/**
 * Binding for report_cell_meeting_cancel_activity: the reason dropdown and the optional text feed
 * the view model's reasonField, confirm asks it to cancel the meeting and back leaves. The reason
 * field's error (observed, local field 0) shows on the dropdown's input layout.
 */
public class ReportCellMeetingCancelActivityBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // The toolbar include takes slot 1; the views with ids take slots 2 to 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The include sits under the root (index 0), and its binding goes to slot 1.
        sIncludes.setIncludes(0, new String[]{"toolbar_default"}, new int[]{1},
                new int[]{R.layout.toolbar_default});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.reportCellMeetingCancelReasonLayout, 2);
        sViewsWithIds.put(R.id.dropdown, 3);
        sViewsWithIds.put(R.id.reportCellMeetingCancelText, 4);
        sViewsWithIds.put(R.id.reportCellMeetingCancelConfirm, 5);
        sViewsWithIds.put(R.id.reportCellMeetingCancelBack, 6);
    }

    public final ToolbarBinding2 toolbarDefault;
    public final TextInputLayout reasonLayout;
    public final AutoCompleteTextView dropdown;
    public final EditText cancelText;
    public final Button confirmButton;
    public final Button backButton;

    /**
     * Read by executeBindings on each rebind; null until setViewModel is called.
     */
    private ReportCellMeetingCancelViewModel mViewModel;
    /**
     * Starts with all bits set. The constructor's invalidateAll then narrows this to 0x4.
     */
    private long mDirtyFlags = -1;

    public ReportCellMeetingCancelActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ReportCellMeetingCancelActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, for the reason field's error LiveData.
        super(bindingComponent, root, 1);
        this.toolbarDefault = (ToolbarBinding2) bindings[1];
        setContainedBinding(this.toolbarDefault);
        this.reasonLayout = (TextInputLayout) bindings[2];
        this.dropdown = (AutoCompleteTextView) bindings[3];
        this.cancelText = (EditText) bindings[4];
        this.confirmButton = (Button) bindings[5];
        this.backButton = (Button) bindings[6];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public ReportCellMeetingCancelViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(ReportCellMeetingCancelViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 is the only one that makes executeBindings attach the listeners. It is ORed
            // in so pending bits are kept.
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Chooses by type and ignores variableId. A null variable fails instanceof, so the method
        // returns false and the model is left unchanged.
        if (variable instanceof ReportCellMeetingCancelViewModel) {
            setViewModel((ReportCellMeetingCancelViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                // Sets only 0x1, so the rebind refreshes the error text without attaching the
                // listeners again.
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
        final ReportCellMeetingCancelViewModel viewModel = mViewModel;
        LiveData<Boolean> error = viewModel == null ? null : viewModel.getReasonField().getError();
        // Moves slot 0 to the current model's error LiveData, or unregisters when there is no
        // model.
        updateLiveDataRegistration(0, error);

        // The listeners are attached only after setViewModel. Each such call adds one more
        // TextWatcher, while the item and click listeners replace the earlier ones.
        if ((dirtyFlags & 0x2L) != 0 && viewModel != null) {
            // A picked reason is the shown label; the view model maps it to the server's value.
            dropdown.setOnItemClickListener((parent, view, position, id) ->
                    viewModel.getReasonField().getSelected().setValue(String.valueOf(parent.getItemAtPosition(position))));
            cancelText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Every edit sends the full current text, not just the change, to the reason
                    // field's text.
                    viewModel.getReasonField().getText().setValue(s.toString());
                }
            });
            confirmButton.setOnClickListener(v -> viewModel.cancelMeeting());
            backButton.setOnClickListener(v -> viewModel.back());
        }
        // A null LiveData or a null value counts as no error.
        boolean showError = error != null && Boolean.TRUE.equals(error.getValue());
        // Passing null clears any error currently shown on the reason layout.
        reasonLayout.setError(showError ? getRoot().getContext().getString(R.string.report_cell_meeting_cancel_reason_required) : null);
        // Runs the included toolbar's pending bindings after this screen's own.
        executeBindingsOn(toolbarDefault);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this binding or the included toolbar still has work.
        return toolbarDefault.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the pending bits with 0x4, which drops a pending 0x2. After invalidateAll
            // alone, the listeners are not attached again, and the toolbar is invalidated too.
            mDirtyFlags = 0x4L;
        }
        toolbarDefault.invalidateAll();
        requestRebind();
    }
}
