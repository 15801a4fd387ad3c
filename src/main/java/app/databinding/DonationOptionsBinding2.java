/*
 * Binds the donation-options layout to a DonationViewModel and keeps its views in step with three
 * LiveData fields: the donation, the recurrence period and the payment type. Setters, observer
 * callbacks and invalidateAll() only set bits in dirtyFlags under this object's lock and request a
 * rebind. executeBindings() then takes and clears those bits, re-registers the observers and
 * updates only the views whose mask overlaps them. The two payment buttons share one callback,
 * onPositionClick(), which tells billet and credit card apart by the source id each listener was
 * built with.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.ViewExtensionsKt;
import br.com.velrerix.presentation.donation.PaymentTypeUI;
import br.com.velrerix.presentation.donation.options.DonationFormViewUtilsKt;
import br.com.velrerix.presentation.donation.options.DonationViewModel;
import br.com.velrerix.presentation.donation.options.RecurrencePeriod;
import br.com.velrerix.xmission.R;
import app.binding.click.PositionClickListener;

public class DonationOptionsBinding2 extends DonationFragmentBinding implements PositionClickListener.PositionClickCallback {

    /**
     * Null because the layout includes no other binding layouts.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no binding expression to their slots in the bindings array
     * (9 to 36); slots 0 to 8 are the root and the tagged views whose tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rootScrollView, 9);
        sViewsWithIds.put(R.id.rootLayout, 10);
        sViewsWithIds.put(R.id.backButton, 11);
        sViewsWithIds.put(R.id.donationValueLabel, 12);
        sViewsWithIds.put(R.id.recurrenceGroup, 13);
        sViewsWithIds.put(R.id.paymentTimeLabel, 14);
        sViewsWithIds.put(R.id.recurrenceRadioGroup, 15);
        sViewsWithIds.put(R.id.uniqueRadioButton, 16);
        sViewsWithIds.put(R.id.monthlyRadioButton, 17);
        sViewsWithIds.put(R.id.recurrenceDayGroup, 18);
        sViewsWithIds.put(R.id.recurrenceDayLabel, 19);
        sViewsWithIds.put(R.id.recurrenceDayRadioGroup, 20);
        sViewsWithIds.put(R.id.recurrenceFirstDayRadioButton, 21);
        sViewsWithIds.put(R.id.recurrenceSecondDayRadioButton, 22);
        sViewsWithIds.put(R.id.recurrenceThirdDayRadioButton, 23);
        sViewsWithIds.put(R.id.recurrenceFourthDayRadioButton, 24);
        sViewsWithIds.put(R.id.paymentMethodLabel, 25);
        sViewsWithIds.put(R.id.paymentMethodGroup, 26);
        sViewsWithIds.put(R.id.horizontalDivider, 27);
        sViewsWithIds.put(R.id.billetViewGroup, 28);
        sViewsWithIds.put(R.id.additionalInformationLabel, 29);
        sViewsWithIds.put(R.id.creditCardViewGroup, 30);
        sViewsWithIds.put(R.id.selectCardLabel, 31);
        sViewsWithIds.put(R.id.creditCardRecyclerView, 32);
        sViewsWithIds.put(R.id.installmentsLabel, 33);
        sViewsWithIds.put(R.id.installmentsTxtInputLayout, 34);
        sViewsWithIds.put(R.id.installmentesAutocompleteTxtView, 35);
        sViewsWithIds.put(R.id.finishPaymentButton, 36);
    }

    /**
     * Built with source id 2, which onPositionClick() maps to PaymentTypeUI.BILLET; it is attached
     * to donationPrimaryButton on a full rebind.
     */
    public final View.OnClickListener billetListener;
    /**
     * Built with source id 1, which onPositionClick() maps to PaymentTypeUI.CREDIT_CARD; it is
     * attached to donationSecondaryButton on a full rebind.
     */
    public final View.OnClickListener creditCardListener;
    /**
     * All bits set at start, so every guarded block runs on the first executeBindings().
     */
    public long dirtyFlags = -1;

    /**
     * The FrameLayout found in slot 0 of the bindings array, kept here because the superclass
     * takes no parameter for it.
     */
    public final FrameLayout rootLayout;

    /**
     * Asks mapBindings for 37 slots, one more than the highest index (36) used in sViewsWithIds
     * and in the casts below.
     */
    public DonationOptionsBinding2(DataBindingComponent bindingComponent,
                                   View root) {this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));}

    /**
     * Passes each slot, cast to its view type, in the superclass's parameter order; a slot number
     * changed here without the same change in sViewsWithIds or the layout would bind the wrong
     * view or fail the cast.
     */
    public DonationOptionsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields: donation (0), recurrence period (1) and
        // payment type (2), matching the switch in onFieldChange().
        super(bindingComponent, root, 3,
                (android.widget.TextView) bindings[29],
                (android.widget.ImageView) bindings[11],
                (com.google.android.material.button.MaterialButton) bindings[5],
                (androidx.constraintlayout.widget.Group) bindings[28],
                (com.google.android.material.textfield.TextInputEditText) bindings[7],
                (com.google.android.material.textfield.TextInputLayout) bindings[6],
                (com.google.android.material.button.MaterialButton) bindings[4],
                (br.com.flima.powerfulrecyclerview.PowerfulRecyclerView) bindings[32],
                (androidx.constraintlayout.widget.Group) bindings[30],
                (android.widget.TextView) bindings[1],
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[12],
                (com.google.android.material.button.MaterialButton) bindings[36],
                (androidx.constraintlayout.widget.Barrier) bindings[27],
                (android.widget.AutoCompleteTextView) bindings[35],
                (android.widget.TextView) bindings[33],
                (com.google.android.material.textfield.TextInputLayout) bindings[34],
                (androidx.constraintlayout.widget.Group) bindings[8],
                (android.widget.RadioButton) bindings[17],
                (android.widget.TextView) bindings[3],
                (android.widget.LinearLayout) bindings[26],
                (android.widget.TextView) bindings[25],
                (android.widget.TextView) bindings[14],
                (androidx.constraintlayout.widget.Group) bindings[18],
                (android.widget.TextView) bindings[19],
                (android.widget.RadioGroup) bindings[20],
                (android.widget.RadioButton) bindings[21],
                (android.widget.RadioButton) bindings[24],
                (androidx.constraintlayout.widget.Group) bindings[13],
                (android.widget.RadioGroup) bindings[15],
                (android.widget.RadioButton) bindings[22],
                (android.widget.RadioButton) bindings[23],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[10],
                (androidx.core.widget.NestedScrollView) bindings[9],
                (android.widget.TextView) bindings[31],
                (android.widget.RadioButton) bindings[16]);


        // Clears the binding tags that mapBindings used to find these tagged views.
        this.donationPrimaryButton.setTag(null);
        this.donationNameInput.setTag(null);
        this.donationNameLayout.setTag(null);
        this.donationSecondaryButton.setTag(null);
        this.donationSubtitle.setTag(null);
        this.donationAmountLabel.setTag(null);
        this.donationMessageGroup.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.donationMessageLabel.setTag(null);
        // Tags the root view with this binding so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // These source ids have to match the cases in onPositionClick(); an id with no case makes
        // the click do nothing.
        this.billetListener = new PositionClickListener(this, 2);
        this.creditCardListener = new PositionClickListener(this, 1);
        // Schedules the first bind, which applies the one-time listeners, icons and input
        // adapters.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the lock because observer callbacks and setters change them under
        // the same lock.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is the full-rebind bit and is part of every mask in executeBindings().
            dirtyFlags = 0x20L;
        }
        // Schedules executeBindings() rather than running it at once, so several changes in a row
        // lead to one pass.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelValue((LiveData<DonationViewModel.DonationDomain>) object, fieldId);
            case 1:
                return onChangeViewModelRecurrencePeriod((LiveData<RecurrencePeriod>) object, fieldId);
            case 2:
                return onChangeViewModelPaymentType((LiveData<br.com.velrerix.presentation.donation.PaymentTypeUI>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModelValue(LiveData<DonationViewModel.DonationDomain> ViewModelValue, int fieldId) {
        // A fieldId of 0 means the LiveData's value as a whole changed; other ids are left alone
        // and return false.
        if (fieldId == 0) {
            synchronized (this) {
                // 0x1 falls in the 0x31 and 0x37 masks, so a new donation refreshes the subtitle,
                // the amount label and the message group's visibility.
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelPaymentType(LiveData<br.com.velrerix.presentation.donation.PaymentTypeUI> ViewModelPaymentType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // 0x4 falls in the 0x37 and 0x34 masks, so a new payment type refreshes the
                // group's visibility and the payment method label but not the name or amount.
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelRecurrencePeriod(LiveData<RecurrencePeriod> ViewModelRecurrencePeriod, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // 0x2 falls only in the 0x37 mask, so a new recurrence period re-runs nothing but
                // the group's visibility.
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the donationViewModel id is accepted; any other id returns false, meaning this
        // layout has no such variable. A value that is not a DonationViewModel fails the cast.
        if (br.com.velrerix.xmission.BR.donationViewModel == variableId) {
            setDonationViewModel((DonationViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setDonationViewModel(DonationViewModel donationViewModel) {
        // Stored before the flag is set, so the rebind that follows reads the new model.
        this.mDonationViewModel = donationViewModel;
        synchronized (this) {
            // 0x10 is part of every mask in executeBindings(), so a new view model refreshes every bound view
            // and re-registers all three observers.
            dirtyFlags |= 0x10L;
        }
        // Lets anything observing this binding learn that the donationViewModel property changed.
        notifyPropertyChanged(br.com.velrerix.xmission.BR.donationViewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step, so a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults are what reaches the views when the model, a LiveData or its value is
        // null: no text, 0 installments, a null payment type and a null period.
        java.lang.String donationViewModelDonationValueGetName = null;
        RecurrencePeriod recurrenceUtilsRecurrenceTypeSelectedValue = null;
        int donationViewModelDonationValueGetInstallmentCount = 0;
        br.com.velrerix.presentation.donation.PaymentTypeUI donationUtilsPaymentTypeSelectedValue = null;
        LiveData ViewModelValue = null;
        LiveData ViewModelPaymentType = null;
        DonationViewModel.DonationDomain donationViewModelDonationValue = null;
        java.lang.String DonationViewModelDonationValueValueString = null;
        double donationViewModelDonationValueGetValue = 0.0;
        LiveData ViewModelRecurrencePeriod = null;
        DonationViewModel donationViewModel = this.mDonationViewModel;
        // 0x1: donation, 0x2: recurrence period, 0x4: payment type, 0x10: view model, 0x20: full rebind
        long dirtyFlagsOrDirtyField1 = 0x37 & dirtyFlags;
        if (dirtyFlagsOrDirtyField1 != 0) {

            // With no model, all three LiveData stay null, and the registrations below then drop
            // whatever was observed before.
            if (donationViewModel != null) {
                ViewModelValue = donationViewModel.getDonation();
                ViewModelRecurrencePeriod = donationViewModel.getRecurrencePeriod();
                ViewModelPaymentType = donationViewModel.getPaymentType();
            }
            {
                // The slot numbers 0, 1 and 2 are the localFieldId values onFieldChange() switches
                // on, so changing one here means changing it there too.
                updateLiveDataRegistration(0, ViewModelValue);
                updateLiveDataRegistration(1, ViewModelRecurrencePeriod);
                updateLiveDataRegistration(2, ViewModelPaymentType);
                if (ViewModelValue != null) {
                    donationViewModelDonationValue = (DonationViewModel.DonationDomain) ViewModelValue.getValue();
                }
            }

            // Name and amount are read only for a donation, model or full-rebind change (0x31), so
            // a change to recurrence or payment type alone skips this work.
            if ((dirtyFlags & 0x31L) != 0) {


                if (donationViewModelDonationValue != null) {
                    {
                        donationViewModelDonationValueGetName = donationViewModelDonationValue.getName();

                        donationViewModelDonationValueGetValue = donationViewModelDonationValue.getValue();
                    }
                }
                {
                    // With no donation the value stays 0.0; the default locale picks the decimal
                    // separator, so 25.5 becomes "R$25.50" with a period and "R$25,50" with a
                    // comma.
                    DonationViewModelDonationValueValueString = String.format("R$%.2f", donationViewModelDonationValueGetValue);
                }
            }

            {
                // Read on every pass of this block because the visibility call below uses it; 0
                // when no donation is present.
                if (donationViewModelDonationValue != null) {
                    donationViewModelDonationValueGetInstallmentCount = donationViewModelDonationValue.getInstallments();
                }

            }
            // getValue() returns null while the LiveData has no value yet, and that null is passed
            // on to updateGroupVisibility().
            if (ViewModelRecurrencePeriod != null) {
                recurrenceUtilsRecurrenceTypeSelectedValue = (RecurrencePeriod) ViewModelRecurrencePeriod.getValue();
            }
            {
                if (ViewModelPaymentType != null) {
                    donationUtilsPaymentTypeSelectedValue = (br.com.velrerix.presentation.donation.PaymentTypeUI) ViewModelPaymentType.getValue();
                }
            }
        }

        // Runs only on a full rebind: these calls take constant arguments, and the listeners read
        // mDonationViewModel at click time, so a new model needs no re-attach.
        if ((dirtyFlags & 0x20L) != 0) {
            this.donationPrimaryButton.setOnClickListener(this.billetListener);
            ViewExtensionsKt.setButtonIconRes(this.donationPrimaryButton, br.com.velrerix.xmission.R.drawable.ic_payment_billet);
            DonationFormViewUtilsKt.attachCpfMask(this.donationNameInput, true);
            DonationFormViewUtilsKt.fillCpfFromProfile(this.donationNameLayout, true);
            this.donationSecondaryButton.setOnClickListener(this.creditCardListener);
            ViewExtensionsKt.setButtonIconRes(this.donationSecondaryButton, br.com.velrerix.xmission.R.drawable.ic_menu_card);
        }
        // Uses the values read under the same 0x31 mask above, so the text is never set from
        // locals that were left at their defaults because the mask did not match.
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.donationSubtitle, donationViewModelDonationValueGetName);
            TextViewBindingAdapter.setText(this.donationAmountLabel, DonationViewModelDonationValueValueString);
        }
        // Visibility depends on the installment count, the payment type and the period together,
        // so a change in any of the three fields re-runs it.
        if ((dirtyFlagsOrDirtyField1) != 0) {
            DonationFormViewUtilsKt.updateGroupVisibility(this.donationMessageGroup, donationViewModelDonationValueGetInstallmentCount, donationUtilsPaymentTypeSelectedValue, recurrenceUtilsRecurrenceTypeSelectedValue);
        }
        // Runs for a payment type, model or full-rebind change; the label gets null when no
        // payment type has been selected.
        if ((dirtyFlags & 0x34L) != 0) {
            DonationFormViewUtilsKt.setPaymentMethodLabel(this.donationMessageLabel, donationUtilsPaymentTypeSelectedValue);
        }
    }

    @Override
    public final void onPositionClick(int __sourceId, View view) {
        DonationViewModel donationViewModel = this.mDonationViewModel;
        boolean donationViewModelJava_lang_ObjectNull = false;


        donationViewModelJava_lang_ObjectNull = (donationViewModel) != (null);
        if (donationViewModelJava_lang_ObjectNull) {
            switch (__sourceId) {
                case 2: {
                    donationViewModel.selectPaymentType(PaymentTypeUI.BILLET);
                    break;
                }
                case 1: {
                    donationViewModel.selectPaymentType(PaymentTypeUI.CREDIT_CARD);
                    break;
                }
            }
        }
    }

}
