/*
 * Binds the payment amount screen to a PaymentViewModel. Six observable sources sit in local slots
 * 0 to 5, and each change sets its own dirty bit (0x1 to 0x20); setViewModel sets 0x40 and
 * invalidateAll 0x80. executeBindings reads only the sources whose mask contains a set bit and
 * updates the matching views. The amount field is two-way: rebinds push the view model's amount
 * text into the input, and valueTextListener writes edits back. Back and submit clicks come
 * through two PositionClickListener instances, which onPositionClick tells apart by position.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.ViewExtensionsKt;
import app.binding.click.PositionClickListener;
import br.com.velrerix.domain.model.currency.Currency;
import br.com.velrerix.domain.model.donation.DonationType;
import br.com.velrerix.presentation.paymentnew.fragments.PaymentDonationState;
import br.com.velrerix.presentation.paymentnew.fragments.PaymentViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class PaymentFragmentBinding2 extends PaymentFragmentBindingBase  implements PositionClickListener.PositionClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 10 and 11 are found by id only and are not tag-cleared below; every other slot
        // comes from a binding tag.
        sViewsWithIds.put(br.com.velrerix.xmission.R.id.payment_select_value_content, 10);
        sViewsWithIds.put(br.com.velrerix.xmission.R.id.payment_select_value_label, 11);
    }
    // views
    public final AppCompatImageView iconView;
    public final View dividerView;
    // listeners
    public final View.OnClickListener submitClickListener;
    public final View.OnClickListener backClickListener;
    /**
     * Two-way path from the text field back into viewModel.getAmountText(); it drops the edit
     * silently when the view model or its field is null.
     */
    public InverseBindingListener valueTextListener = new InverseBindingListener(){
        // Runs on each text change of valueInput once setTextWatcher has registered it during a
        // full invalidate. The new text reaches the field through set, which then fires
        // onChangeValueField.
        @Override
        public void onChange() {
            // Inverse of: viewModel.getAmountText()
            //             com.google.android.material.textfield.TextInputEditText.getText()
            String viewModelValueField = TextViewBindingAdapter.getTextString(valueInput);
            // viewModel
            PaymentViewModel viewModel = PaymentFragmentBinding2.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel.getAmountText() != null
            boolean viewModelGetValueFieldJavaLangObjectNull = false;
            // viewModel.getAmountText()
            ObservableField<java.lang.String> viewModelValueField_ = null;
            if (viewModelJavaLangObjectNull) {
                // Read fresh on every edit, so a view model swapped in later still receives the
                // text.
                viewModelValueField_ = viewModel.getAmountText();

                viewModelGetValueFieldJavaLangObjectNull = (viewModelValueField_) != (null);
            }



            if (viewModelGetValueFieldJavaLangObjectNull) {
                // Setting the field marks 0x4 and schedules a rebind that writes the same text
                // back. TextViewBindingAdapter.setText skips the write when the contents already
                // match, so the echo stops there.
                viewModelValueField_.set(viewModelValueField);
            }
        }
    };
    // property
    public long mDirtyFlags = -1L;

    public PaymentFragmentBinding2(DataBindingComponent bindingComponent, View root) {
        // Twelve slots in all. bindings[3] and [4] are the icon and divider this class keeps for
        // itself; the rest go to the base constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public PaymentFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 reserves local observer slots 0 to 5 for the updateRegistration and
        // updateLiveDataRegistration calls in executeBindings.
        super(bindingComponent, root, 6
            , (ConstraintLayout) bindings[0]
            , (View) bindings[1]
            , (TextView) bindings[8]
            , (ConstraintLayout) bindings[10]
            , (MaterialButton) bindings[9]
            , (TextInputEditText) bindings[7]
            , (TextInputLayout) bindings[6]
            , (TextView) bindings[11]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[2]
            );
        this.container.setTag(null);
        this.billetText.setTag(null);
        this.iconView = (AppCompatImageView) bindings[3];
        this.iconView.setTag(null);
        this.dividerView = (View) bindings[4];
        this.dividerView.setTag(null);
        this.titleView.setTag(null);
        this.submitButton.setTag(null);
        this.valueInput.setTag(null);
        this.valueInputLayout.setTag(null);
        this.donationTypeText.setTag(null);
        this.optionLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.submitClickListener = new PositionClickListener(this, 2);
        this.backClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Every mask tested in executeBindings includes 0x80, so one full pass rebinds all
            // views and attaches the listeners and the text watcher.
            mDirtyFlags = 0b10000000;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index used when the source was registered in executeBindings;
        // slot 0 maps to bit 0x1 and so on up to slot 5 and 0x20. Returning true tells the base
        // class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeMinimumValue((LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDonationType((LiveData<DonationType>) object, fieldId);
            case 2 :
                return onChangeValueField((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeEntries((LiveData<java.lang.String[]>) object, fieldId);
            case 4 :
                return onChangeSelectedIndex((LiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeEnabled((LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeValueField(ObservableField<java.lang.String> valueField, int fieldId) {
        // Only fieldId 0, the whole-object change these sources send, marks the bit; any other id
        // is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 holds viewModel.getErrorMessage(); its Integer value reaches the error formatter as
     * its first argument.
     */
    public final boolean onChangeSelectedIndex(LiveData<java.lang.Integer> selectedIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 holds viewModel.getMessageArgs(). Both 0x8 and 0x10 fall under the 0xd8 mask, so a
     * change to either refreshes the input error.
     */
    public final boolean onChangeEntries(LiveData<java.lang.String[]> entries, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 0 holds viewModel.getTotalTextLive(); its bit drives the input layout hint.
     */
    public final boolean onChangeMinimumValue(LiveData<java.lang.String> minimumValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 holds the donation-type LiveData taken from getPaymentFragmentParams(); its bit
     * refreshes the donation type name.
     */
    public final boolean onChangeDonationType(LiveData<DonationType> donationType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 holds getBilletAvailable(); its bit toggles the visibility of the billet text.
     */
    public final boolean onChangeEnabled(LiveData<java.lang.Boolean> enabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel variable is consumed; any other id returns false to report it unused.
        if (br.com.velrerix.xmission.BR.viewModel == variableId) {
            setViewModel((PaymentViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(PaymentViewModel ViewModel) {
        // A new view model sets 0x40, which is part of every mask. All sources are then re-read
        // and re-registered from the new instance, replacing the observers on the old ones.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(br.com.velrerix.xmission.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a change that arrives mid-pass schedules another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PaymentViewModel viewModel = this.viewModel;
        java.lang.String viewModelMinimumValueJavaLangObjectNullVie = null;
        java.lang.String viewModelDonationTypeJavaLangObjectNull = null;
        java.lang.String amountText = null;
        boolean viewModelOptionVisibleJavaLangObjectNull = false;
        PaymentDonationState viewModelPaymentDonationStateJavaLangObjectNull = null;
        java.lang.String viewModelValueFieldGet = null;
        boolean viewModelIconVisibleJavaLangObjectNull = false;
        Currency viewModelDonationTypeJavaLangObjectNull1 = null;
        boolean viewModelBilletAvailableJavaLangObjectNullV = false;
        java.lang.Integer selectedIndex = null;
        java.lang.Boolean viewModelBilletAvailableJavaLangObjectNull = null;
        ObservableField<java.lang.String> viewModelValueFieldJavaLangObjectNull_ = null;
        LiveData<DonationType> viewModelDonationTypeJavaLangObjectNull_ = null;
        boolean viewModelTitleVisibleJavaLangObjectNullViewMo = false;
        LiveData<java.lang.String[]> viewModelEntriesJavaLangObjectNull_ = null;
        LiveData<java.lang.Boolean> viewModelBilletAvailableJavaLangObjectNull_ = null;
        DonationType viewModelDonationTypeJavaLangObjectNullGetC = null;
        LiveData<java.lang.String> viewModelMinimumValueJavaLangObjectNull_ = null;
        java.lang.String[] viewModelEntriesJavaLangObjectNullGe = null;
        android.content.res.Resources valueInputLayoutResources = null;
        boolean viewModelDividerVisibleJavaLangObjectNullView = false;
        java.lang.String viewModelMinimumValueJavaLangObjectNullVi = null;
        DonationType viewModelDonationTypeJavaLangObjectNullGe = null;
        LiveData<java.lang.Integer> viewModelSelectedIndexJavaLangObjectNull_ = null;

        // Skips every read when no bit is set, as in a pass that runs with nothing dirty.
        if ((dirtyFlags & 0xffL) != 0) {



                // 0xc1 means a full invalidate, a new view model, or a change in slot 0.
                if ((dirtyFlags & 0xc1L) != 0) {
                        // read viewModel.getTotalTextLive()
                        viewModelMinimumValueJavaLangObjectNull_ = (viewModel != null) ? viewModel.getTotalTextLive() : null;
                        
                        // Registering null, as happens with a null view model, removes any earlier
                        // observer on slot 0.
                        updateLiveDataRegistration(0, viewModelMinimumValueJavaLangObjectNull_);
                        // read viewModel.getTotalTextLive().getValue()
                        viewModelMinimumValueJavaLangObjectNullVi = (viewModelMinimumValueJavaLangObjectNull_ != null) ? viewModelMinimumValueJavaLangObjectNull_.getValue() : null;
                        // format the minimum value hint with the current minimum value
                        valueInputLayoutResources = valueInputLayout.getResources();
                        // The minimum-value string resource is formatted with the current LiveData
                        // value. When the view model, its LiveData or the value is null, null is
                        // passed as the format argument.
                        viewModelMinimumValueJavaLangObjectNullVie = String.format(valueInputLayoutResources.getString(br.com.velrerix.xmission.R.string.donation_payment_donation_value_minimum), viewModelMinimumValueJavaLangObjectNullVi);
                }
                // Currency is read only on a full invalidate or a new view model.
                // getCurrentDonationType is not observed, so a later change to it does not reach
                // the money watcher until one of those happens.
                if ((dirtyFlags & 0xc0L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getDonationType()
                            viewModelDonationTypeJavaLangObjectNullGetC = viewModel.getCurrentDonationType();
                        }

                    if (viewModelDonationTypeJavaLangObjectNullGetC != null) {
                        // read viewModel.getDonationType().getCurrency()
                        viewModelDonationTypeJavaLangObjectNull1 = viewModelDonationTypeJavaLangObjectNullGetC.getCurrency();
                    }
                }
                // 0xc4 includes slot 2, so edits written back by valueTextListener also pass
                // through here.
                if ((dirtyFlags & 0xc4L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getAmountText()
                            viewModelValueFieldJavaLangObjectNull_ = viewModel.getAmountText();
                        }

                    // Uses updateRegistration rather than the LiveData form because the amount
                    // text is an ObservableField.
                    updateRegistration(2, viewModelValueFieldJavaLangObjectNull_);


                    if (viewModelValueFieldJavaLangObjectNull_ != null) {
                        // read viewModel.getAmountText().get()
                        viewModelValueFieldGet = viewModelValueFieldJavaLangObjectNull_.get();
                    }

                    amountText = viewModelValueFieldGet;
                }



                // The donation-type LiveData is taken from the params object on each pass. A null
                // view model or null params registers null and leaves the name null.
                if ((dirtyFlags & 0xc2L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getPaymentFragmentParams()
                            viewModelPaymentDonationStateJavaLangObjectNull = viewModel.getPaymentFragmentParams();
                        }

                        if (viewModelPaymentDonationStateJavaLangObjectNull != null) {
                            // read viewModel.getPaymentFragmentParams().getDonationType()
                            viewModelDonationTypeJavaLangObjectNull_ = viewModelPaymentDonationStateJavaLangObjectNull.getDonationType();
                        }

                    updateLiveDataRegistration(1, viewModelDonationTypeJavaLangObjectNull_);


                        if (viewModelDonationTypeJavaLangObjectNull_ != null) {
                            // read viewModel.getPaymentFragmentParams().getDonationType().getValue()
                            viewModelDonationTypeJavaLangObjectNullGe = viewModelDonationTypeJavaLangObjectNull_.getValue();
                        }

                        if (viewModelDonationTypeJavaLangObjectNullGe != null) {
                            // read viewModel.getPaymentFragmentParams().getDonationType().getValue().getName()
                            viewModelDonationTypeJavaLangObjectNull = viewModelDonationTypeJavaLangObjectNullGe.getName();
                        }
                    // The visibility flags are read only on a full invalidate or a new view model.
                    // With null params all three stay false, so the icon, title and option are
                    // hidden and the divider is shown.
                    if ((dirtyFlags & 0xc0L) != 0) {
                        if (viewModelPaymentDonationStateJavaLangObjectNull != null) {
                            // read viewModel.getPaymentFragmentParams().isIconVisible()
                            viewModelIconVisibleJavaLangObjectNull = viewModelPaymentDonationStateJavaLangObjectNull.isIconVisible();
                            // read viewModel.getPaymentFragmentParams().isOptionVisible()
                            viewModelOptionVisibleJavaLangObjectNull = viewModelPaymentDonationStateJavaLangObjectNull.isOptionVisible();
                            // read viewModel.getPaymentFragmentParams().isTitleVisible()
                            viewModelTitleVisibleJavaLangObjectNullViewMo = viewModelPaymentDonationStateJavaLangObjectNull.isTitleVisible();
                        }
                    // the divider is shown whenever the icon is hidden
                    viewModelDividerVisibleJavaLangObjectNullView = !viewModelIconVisibleJavaLangObjectNull;
                    }
                }
                // messageArgs and errorMessage share one block, so a change to either re-reads and
                // re-registers both.
                if ((dirtyFlags & 0xd8L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getMessageArgs()
                            viewModelEntriesJavaLangObjectNull_ = viewModel.getMessageArgs();
                            // read viewModel.getErrorMessage()
                            viewModelSelectedIndexJavaLangObjectNull_ = viewModel.getErrorMessage();
                        }

                    updateLiveDataRegistration(3, viewModelEntriesJavaLangObjectNull_);


                        if (viewModelEntriesJavaLangObjectNull_ != null) {
                            // read viewModel.getMessageArgs().getValue()
                            viewModelEntriesJavaLangObjectNullGe = viewModelEntriesJavaLangObjectNull_.getValue();
                        }

                    updateLiveDataRegistration(4, viewModelSelectedIndexJavaLangObjectNull_);


                        if (viewModelSelectedIndexJavaLangObjectNull_ != null) {
                            // read viewModel.getErrorMessage().getValue()
                            selectedIndex = viewModelSelectedIndexJavaLangObjectNull_.getValue();
                        }
                }
                // 0xe0 covers billet availability alone, plus the view-model and full-invalidate
                // bits.
                if ((dirtyFlags & 0xe0L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getBilletAvailable()
                            viewModelBilletAvailableJavaLangObjectNull_ = viewModel.getBilletAvailable();
                        }

                    updateLiveDataRegistration(5, viewModelBilletAvailableJavaLangObjectNull_);


                        // A null LiveData or a null value unboxes to false below, which hides the
                        // billet text.
                        if (viewModelBilletAvailableJavaLangObjectNull_ != null) {
                            // read viewModel.getBilletAvailable().getValue()
                            viewModelBilletAvailableJavaLangObjectNull = viewModelBilletAvailableJavaLangObjectNull_.getValue();
                        }
                    // read safeUnbox(viewModel.getBilletAvailable().getValue())
                    viewModelBilletAvailableJavaLangObjectNullV = ViewDataBinding.safeUnbox(viewModelBilletAvailableJavaLangObjectNull);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x80L) != 0) {

            // The listeners and the text watcher stay fixed for the life of the binding, so they
            // are attached only on a full invalidate.
            this.iconView.setOnClickListener(backClickListener);
            this.submitButton.setOnClickListener(submitClickListener);
            // The three nulls leave the before, on and after hooks unset; valueTextListener is
            // called from the watcher's text-changed step.
            TextViewBindingAdapter.setTextWatcher(this.valueInput, null, null, null, valueTextListener);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            ViewExtensionsKt.setVisibleOrGone(this.iconView, viewModelIconVisibleJavaLangObjectNull);
            ViewExtensionsKt.setVisibleOrGone(this.dividerView, viewModelDividerVisibleJavaLangObjectNullView);
            ViewExtensionsKt.setVisibleOrGone(this.titleView, viewModelTitleVisibleJavaLangObjectNullViewMo);
            // Called on each view-model or full pass with the current currency, which may be null.
            ViewExtensionsKt.addMoneyWatcher(this.valueInput, true, null, viewModelDonationTypeJavaLangObjectNull1, false);
            ViewExtensionsKt.setVisibleOrGone(this.optionLayout, viewModelOptionVisibleJavaLangObjectNull);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            ViewExtensionsKt.setVisibleOrGone(this.billetText, viewModelBilletAvailableJavaLangObjectNullV);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // Runs under the same 0xc4 mask as the read above, keeping the input in step with the
            // field.
            TextViewBindingAdapter.setText(this.valueInput, amountText);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // The hint and the error both target valueInputLayout but update under separate masks.
            this.valueInputLayout.setHint(viewModelMinimumValueJavaLangObjectNullVie);
        }
        if ((dirtyFlags & 0xd8L) != 0) {

            // The Integer from errorMessage and the String array from messageArgs are passed as
            // read; either may be null.
            ViewExtensionsKt.setTextInputErrorFormat(this.valueInputLayout, selectedIndex, viewModelEntriesJavaLangObjectNullGe);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // A null donation type, params or name clears the text through the adapter.
            TextViewBindingAdapter.setText(this.donationTypeText, viewModelDonationTypeJavaLangObjectNull);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void onPositionClick(int position, View v) {
        // Position 1 is the back listener and 2 the submit listener, as created in the
        // constructor; any other position does nothing, and a null view model drops either click.
        switch(position) {
            case 1: {
                // viewModel
                PaymentViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);



                if (viewModelJavaLangObjectNull) {



                    viewModel.onBackClick();
                }
                break;
            }
            case 2: {
                // viewModel
                PaymentViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);



                if (viewModelJavaLangObjectNull) {



                    viewModel.submitAmount();
                }
                break;
            }
        }
    }
}
