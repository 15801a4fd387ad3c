/*
 * Connects the form to the model reached through the view model. onFieldChange turns a change in
 * local field n into dirty bit 1 << n, setViewModel sets 0x20, and invalidateAll sets 0x40. Each
 * pass reads the model once. For each LiveData whose own bit, 0x20 or 0x40 is set, it re-registers
 * the observation and writes the text or field errors. Only a full rebind attaches the name and
 * e-mail watchers that write edits back. The included loading binding is invalidated, executed and
 * queried alongside this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

import java.util.EnumMap;

import app.binding.ViewExtensionsKt;
import br.com.velrerix.presentation.live.detail.acceptjesus.LiveDetailAcceptJesusModel;
import br.com.velrerix.presentation.live.detail.acceptjesus.LiveDetailAcceptJesusViewModel;
import br.com.velrerix.xmission.BR;
import br.com.velrerix.xmission.R;

/**
 * Binds live_detail_accept_jesus_fragment: name and e-mail two-way with the model, the birthday
 * field shows the model's formatted birthday, and each field's error comes from the model's error
 * map. Observed: 0 name, 1 email, 2 formatted birthday, 3 error map, 4 the included loading layout.
 */
public class LiveDetailAcceptJesusFragmentBinding extends LiveDetailAcceptJesusBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // 22 slots: the view_load include sits inside the view at index 20, and its binding fills
        // slot 21.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(20
                , new String[]{"view_load"}
                , new int[]{21}
                , new int[]{R.layout.view_load});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.countryPicker, 4);
        sViewsWithIds.put(R.id.phoneInput, 5);
        sViewsWithIds.put(R.id.phoneLayout, 6);
        sViewsWithIds.put(R.id.rootLayout, 9);
        sViewsWithIds.put(R.id.closeButton, 10);
        sViewsWithIds.put(R.id.backButton, 11);
        sViewsWithIds.put(R.id.submitButton, 12);
        sViewsWithIds.put(R.id.titleText, 13);
        sViewsWithIds.put(R.id.termsCheckBox, 14);
        sViewsWithIds.put(R.id.scrollView, 17);
        sViewsWithIds.put(R.id.nextButton, 18);
        sViewsWithIds.put(R.id.newsletterCheckBox, 19);
    }

    @NonNull
    public final FrameLayout layoutContainer;

    // 0x1 name, 0x2 email, 0x4 birthday, 0x8 errors, 0x10 loading include, 0x20 view model, 0x40 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Inverse side of the name field: on an edit, the current text goes into the model's name. If
     * the view model, the model or the name LiveData is null, the edit is dropped.
     */
    private final InverseBindingListener nameTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            MutableLiveData<String> name = modelValue() != null ? modelValue().getName() : null;
            if (name != null) name.setValue(TextViewBindingAdapter.getTextString(nameInput));
        }
    };

    /**
     * Same for e-mail, writing into the model's email LiveData.
     */
    private final InverseBindingListener emailTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            MutableLiveData<String> email = modelValue() != null ? modelValue().getEmail() : null;
            if (email != null) email.setValue(TextViewBindingAdapter.getTextString(emailInput));
        }
    };

    public LiveDetailAcceptJesusFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    public LiveDetailAcceptJesusFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 local fields for onFieldChange. The views go to the superclass in its parameter order,
        // which is not slot order (slot 2 comes before slot 1).
        super(bindingComponent, root, 5
                , (TextInputEditText) bindings[2]
                , (TextInputLayout) bindings[1]
                , (CountryCodePicker) bindings[4]
                , (TextInputEditText) bindings[5]
                , (TextInputLayout) bindings[6]
                , (TextInputEditText) bindings[8]
                , (TextInputLayout) bindings[7]
                , (ConstraintLayout) bindings[9]
                , (AppCompatImageView) bindings[10]
                , (MaterialButton) bindings[11]
                , (MaterialButton) bindings[12]
                , (TextView) bindings[13]
                , (MaterialCheckBox) bindings[14]
                , (TextInputEditText) bindings[16]
                , (TextInputLayout) bindings[15]
                , (ScrollView) bindings[17]
                , (MaterialButton) bindings[18]
                , (TextView) bindings[3]
                , (MaterialCheckBox) bindings[19]
                , (FrameLayout) bindings[20]
                , (LoadingProgressBinding) bindings[21]
        );
        this.nameInput.setTag(null);
        this.nameLayout.setTag(null);
        this.emailInput.setTag(null);
        this.emailLayout.setTag(null);
        this.addressInput.setTag(null);
        this.addressLayout.setTag(null);
        this.errorText.setTag(null);
        this.progressContainer.setTag(null);
        this.layoutContainer = (FrameLayout) bindings[0];
        this.layoutContainer.setTag(null);
        // Makes this binding the include's container, so rebind requests from the include are
        // forwarded here.
        setContainedBinding(this.footerInclude);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Null when no view model is set. Both the pass and the inverse listeners read through this,
     * so they always use the current view model.
     */
    private LiveDetailAcceptJesusModel modelValue() {
        return mViewModel != null ? mViewModel.getModel() : null;
    }

    @Override
    public void setViewModel(@Nullable LiveDetailAcceptJesusViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x20 is in every mask in executeBindings, so a new view model rebinds all four
            // values and moves their registrations.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((LiveDetailAcceptJesusViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include needs the same owner for any LiveData it observes.
        footerInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-value changes (fieldId 0) from local fields 0 to 4 count. For example, a new
        // formatted birthday arrives as field 2 and sets 1 << 2 = 0x4, which the 0x64 mask below
        // matches.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 4) return false;
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    /**
     * Resolves the field's string resource; a null map or a field with no entry yields null, which
     * clears that field's error.
     */
    private static String errorText(View view, EnumMap<LiveDetailAcceptJesusModel.FieldType, Integer> errors,
                                    LiveDetailAcceptJesusModel.FieldType type) {
        Integer res = errors != null ? errors.get(type) : null;
        return res != null ? view.getContext().getString(res) : null;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taken and cleared under the lock, so a change that arrives mid-pass leaves its bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveDetailAcceptJesusModel model = modelValue();
        // 0x61 = name 0x1 | view model 0x20 | full 0x40. updateLiveDataRegistration replaces what
        // field 0 observes, so an old model's name stops triggering rebinds.
        if ((dirtyFlags & 0x61L) != 0) {
            LiveData<String> name = model != null ? model.getName() : null;
            updateLiveDataRegistration(0, name);
            TextViewBindingAdapter.setText(nameInput, name != null ? name.getValue() : null);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            LiveData<String> email = model != null ? model.getEmail() : null;
            updateLiveDataRegistration(1, email);
            TextViewBindingAdapter.setText(emailInput, email != null ? email.getValue() : null);
        }
        // One-way: the birthday is shown in the view named addressInput, and no watcher writes
        // edits back.
        if ((dirtyFlags & 0x64L) != 0) {
            LiveData<String> birthday = model != null ? model.getFormattedBirthday() : null;
            updateLiveDataRegistration(2, birthday);
            TextViewBindingAdapter.setText(addressInput, birthday != null ? birthday.getValue() : null);
        }
        // A single error map feeds all four fields, so any change to it (bit 0x8) refreshes every
        // error together.
        if ((dirtyFlags & 0x68L) != 0) {
            LiveData<EnumMap<LiveDetailAcceptJesusModel.FieldType, Integer>> errorsData =
                    model != null ? model.getErrorMessages() : null;
            updateLiveDataRegistration(3, errorsData);
            EnumMap<LiveDetailAcceptJesusModel.FieldType, Integer> errors = errorsData != null ? errorsData.getValue() : null;
            nameLayout.setError(errorText(nameLayout, errors, LiveDetailAcceptJesusModel.FieldType.NAME));
            emailLayout.setError(errorText(emailLayout, errors, LiveDetailAcceptJesusModel.FieldType.EMAIL));
            addressLayout.setError(errorText(addressLayout, errors, LiveDetailAcceptJesusModel.FieldType.BIRTHDAY));
            // The phone error goes to errorText, which is visible only while the message is
            // non-null.
            String phoneError = errorText(errorText, errors, LiveDetailAcceptJesusModel.FieldType.CELLPHONE);
            errorText.setText(phoneError);
            ViewExtensionsKt.setVisibleOrGone(errorText, phoneError != null);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Attached only when 0x40 is set. A new view model needs no new watchers, since the
            // listeners look up the model on each edit.
            TextViewBindingAdapter.setTextWatcher(nameInput, null, null, null, nameTextListener);
            TextViewBindingAdapter.setTextWatcher(emailInput, null, null, null, emailTextListener);
        }
        ViewDataBinding.executeBindingsOn(footerInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        // Also pending while the include has unexecuted bindings.
        return footerInclude.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed: 0x40 alone matches every mask above.
            mDirtyFlags = 0x40L;
        }
        footerInclude.invalidateAll();
        requestRebind();
    }
}
