/*
 * Binds the add-member form in both directions. The constructor adds text watchers that, after
 * each edit, write the name and e-mail into the view model's model, and the phone together with
 * the country picker's full number, validity and selected code; while no view model is set, the
 * edits are dropped. executeBindings goes the other way: it observes the model's formatted
 * birthday LiveData as local field 0, copies its value into the birthday field, and, after a new
 * view model, points the photo, search and save clicks at it. A birthday update sets bit 0x1
 * through onFieldChange and a new view model sets 0x2; both lead to a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.xmission.R;

/**
 * Binding for report_cell_meeting_register_add_member_activity: the new member's form. Name, e-mail and phone (with the country picker's code) are written into the view model's model as typed; the birthday shows the model's formatted date (observed, local field 0); photo, search and save call the view model.
 */
public class ReportCellMeetingRegisterAddMemberActivityBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Eleven slots: toolbar_default is included from the root into slot 1, and the other views
        // are found by id in slots 2 to 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"toolbar_default"}, new int[]{1}, new int[]{R.layout.toolbar_default});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.report_cell_meeting_register_add_member_photo, 2);
        sViewsWithIds.put(R.id.report_cell_meeting_register_add_member_add_photo, 3);
        sViewsWithIds.put(R.id.report_cell_meeting_register_add_member_name, 4);
        sViewsWithIds.put(R.id.report_cell_meeting_register_add_member_birthday, 5);
        sViewsWithIds.put(R.id.report_cell_meeting_register_add_member_email, 6);
        sViewsWithIds.put(R.id.report_cell_meeting_register_add_member_cellphone, 7);
        sViewsWithIds.put(R.id.report_cell_meeting_register_add_member_search, 8);
        sViewsWithIds.put(R.id.report_cell_meeting_register_add_member_save, 9);
        sViewsWithIds.put(R.id.report_cell_meeting_register_add_member_country_picker, 10);
    }

    public final ToolbarBinding2 toolbarDefault;
    public final android.widget.ImageView photoImage;
    public final com.google.android.material.button.MaterialButton addPhotoButton;
    public final android.widget.EditText nameInput;
    public final android.widget.EditText birthdayInput;
    public final android.widget.EditText emailInput;
    public final android.widget.EditText cellphoneInput;
    public final com.google.android.material.button.MaterialButton searchButton;
    public final com.google.android.material.button.MaterialButton saveButton;
    public final com.hbb20.CountryCodePicker countryPicker;
    private br.com.velrerix.presentation.cell.management.report.register.addmember.ReportCellMeetingRegisterAddMemberViewModel mViewModel;

    private long mDirtyFlags = -1;

    public ReportCellMeetingRegisterAddMemberActivityBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven views are mapped; the slot order matches the casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ReportCellMeetingRegisterAddMemberActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field: slot 0, the birthday LiveData.
        super(bindingComponent, root, 1);
        this.toolbarDefault = (ToolbarBinding2) bindings[1];
        // Makes this binding the toolbar's containing binding, so the toolbar rebinds through it.
        setContainedBinding(this.toolbarDefault);
        this.photoImage = (android.widget.ImageView) bindings[2];
        this.addPhotoButton = (com.google.android.material.button.MaterialButton) bindings[3];
        this.nameInput = (android.widget.EditText) bindings[4];
        this.birthdayInput = (android.widget.EditText) bindings[5];
        this.emailInput = (android.widget.EditText) bindings[6];
        this.cellphoneInput = (android.widget.EditText) bindings[7];
        this.searchButton = (com.google.android.material.button.MaterialButton) bindings[8];
        this.saveButton = (com.google.android.material.button.MaterialButton) bindings[9];
        this.countryPicker = (com.hbb20.CountryCodePicker) bindings[10];
        ((View) bindings[0]).setTag(null);
        // mViewModel is read when the text changes, not when the watcher is made, so a view model
        // set later is picked up; edits made before then are lost.
        this.nameInput.addTextChangedListener(watcher(text -> { if (mViewModel != null) mViewModel.getModel().getName().set(text); }));
        this.emailInput.addTextChangedListener(watcher(text -> { if (mViewModel != null) mViewModel.getModel().getEmail().set(text); }));
        // As personal data reads its phone: the picker's full number, whether it is valid, and its country code.
        this.countryPicker.registerCarrierNumberEditText(this.cellphoneInput);
        // Each edit stores the picker's full number, its validity and its country code in one
        // call, so the three always come from the same moment.
        this.cellphoneInput.addTextChangedListener(watcher(text -> { if (mViewModel != null) mViewModel.getModel().setCellphone(
                countryPicker.getFullNumberWithPlus(), countryPicker.isValidFullNumber(), countryPicker.getSelectedCountryCodeWithPlus()); }));
        setRootTag(root);
        // Runs after the watchers are attached; the first rebind only sets the birthday field and
        // does not call these watchers.
        invalidateAll();
    }

    @NonNull
    public static ReportCellMeetingRegisterAddMemberActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.report_cell_meeting_register_add_member_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReportCellMeetingRegisterAddMemberActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public br.com.velrerix.presentation.cell.management.report.register.addmember.ReportCellMeetingRegisterAddMemberViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(@Nullable br.com.velrerix.presentation.cell.management.report.register.addmember.ReportCellMeetingRegisterAddMemberViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 is the one executeBindings tests before attaching the click listeners, so
            // they are set only after a view model change.
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    /**
     * Adapts a Consumer into a TextWatcher that passes on only the whole text after each change;
     * the other two callbacks do nothing.
     */
    private static android.text.TextWatcher watcher(java.util.function.Consumer<String> onText) {
        return new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
                // The Editable is turned into a String on every change; an emptied field passes
                // "".
                onText.accept(s.toString());
            }
        };
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the birthday, is observed. Its change sets bit 0x1, and returning true asks
        // for a rebind.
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
        final br.com.velrerix.presentation.cell.management.report.register.addmember.ReportCellMeetingRegisterAddMemberViewModel viewModel = mViewModel;
        // The LiveData is fetched again on every pass and is null while no view model is set.
        androidx.lifecycle.LiveData<String> birthday = viewModel == null ? null : viewModel.getModel().getFormattedBirthday();
        // Moves the observer in slot 0 to the current birthday LiveData, or removes it when that
        // is null, so a later birthday change calls onFieldChange(0, ...).
        updateLiveDataRegistration(0, birthday);
        // Example: after the constructor's invalidateAll the flags are 0x100, so no listeners are
        // set; once setViewModel adds 0x2, the next pass attaches all four to that view model.
        if ((dirtyFlags & 0x2L) != 0 && viewModel != null) {
            addPhotoButton.setOnClickListener(v -> viewModel.onAddPhoto());
            photoImage.setOnClickListener(v -> viewModel.onAddPhoto());
            searchButton.setOnClickListener(v -> viewModel.onSearchMember());
            saveButton.setOnClickListener(v -> viewModel.addMember());
        }
        // Rewritten on every pass; a null LiveData or a null value clears the field.
        birthdayInput.setText(birthday == null ? null : birthday.getValue());
        // Brings the included toolbar up to date in the same pass.
        executeBindingsOn(toolbarDefault);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also pending when only the included toolbar has changes to apply.
        if (toolbarDefault.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x100 is tested nowhere; it makes the flags nonzero, so the pass runs, but it
            // does not include 0x2.
            mDirtyFlags = 0x100L;
        }
        // The toolbar is invalidated with this layout, so both redraw together.
        toolbarDefault.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Matched by type only; the variableId is not checked.
        if (variable instanceof br.com.velrerix.presentation.cell.management.report.register.addmember.ReportCellMeetingRegisterAddMemberViewModel) {
            setViewModel((br.com.velrerix.presentation.cell.management.report.register.addmember.ReportCellMeetingRegisterAddMemberViewModel) variable);
            return true;
        }
        return false;
    }
}
