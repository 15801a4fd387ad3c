/*
 * Keeps the views of a payment screen in step with a PaymentViewModel through Android data
 * binding, and sends clicks and text edits back to that view model. Each observed LiveData or
 * ObservableField reports through onFieldChange, whose handler sets one bit in mDirtyFlags;
 * setViewModel and invalidateAll set two further bits. executeBindings takes and clears those bits
 * under the object lock. It then re-reads only the sources whose section masks match, moves each
 * observer registration to the objects it reached, and writes the views that depend on them. Click
 * listeners built in the constructor call onPositionClick with a fixed position. Three inverse
 * listeners copy typed text back into the strategies' ObservableFields, whose change notices set
 * dirty bits again and close the loop.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.binding.ViewExtensionsKt;
import app.binding.click.PositionClickListener;

import br.com.velrerix.domain.model.currency.Money;
import br.com.velrerix.domain.model.donation.DonationType;
import br.com.velrerix.domain.model.paymentnew.PaymentMethod;
import br.com.velrerix.presentation.donation.options.DonationFormViewUtilsKt;
import br.com.velrerix.presentation.paymentnew.fragments.PaymentDonationState;
import br.com.velrerix.presentation.paymentnew.fragments.PaymentViewModel;
import br.com.velrerix.presentation.paymentnew.model.CreditCardModel;
import br.com.velrerix.presentation.paymentnew.model.PaymentModelItem;
import br.com.velrerix.presentation.paymentnew.model.Recurrence;
import br.com.velrerix.presentation.paymentnew.model.RecurrenceDay;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;

import payment2.PaymentOption;
import payment.strategy.BilletPaymentStrategy;
import payment.strategy.CreditCardPaymentStrategy;
import payment.strategy.PixPaymentStrategy;

/**
 * Acts as its own PositionClickCallback, so every PositionClickListener built in the constructor
 * routes its clicks into onPositionClick on this instance, which then reads the view model stored
 * by setViewModel in mViewModel.
 */
public class PaymentFragmentBindingImpl extends PaymentFragmentBinding implements PositionClickListener.PositionClickCallback {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that carry no bound value to fixed slots 48 to 66 of the array
        // that mapBindings fills, so the constructor can take them from those slots and hand them
        // to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(br.com.velrerix.xmission.R.id.payment_core_content, 48);
        sViewsWithIds.put(br.com.velrerix.xmission.R.id.payment_core_content_scroll_view, 49);
        sViewsWithIds.put(br.com.velrerix.xmission.R.id.payment_options_donation_value_label, 50);
        sViewsWithIds.put(br.com.velrerix.xmission.R.id.payment_options_recurrence_label, 51);
        sViewsWithIds.put(br.com.velrerix.xmission.R.id.payment_options_recurrence_radio_group, 52);
        sViewsWithIds.put(br.com.velrerix.xmission.R.id.payment_options_recurrence_day_label, 53);
        sViewsWithIds.put(br.com.velrerix.xmission.R.id.payment_options_recurrence_day_radio_group, 54);
        sViewsWithIds.put(br.com.velrerix.xmission.R.id.payment_options_no_payment_text, 55);
        sViewsWithIds.put(br.com.velrerix.xmission.R.id.payment_title_label, 56);
        sViewsWithIds.put(br.com.velrerix.xmission.R.id.payment_solo_title_label, 57);
        sViewsWithIds.put(br.com.velrerix.xmission.R.id.payment_fragment_billet_info_label, 58);
        sViewsWithIds.put(br.com.velrerix.xmission.R.id.payment_fragment_billet_info_label_pix, 59);
        sViewsWithIds.put(br.com.velrerix.xmission.R.id.payment_option_pix_info_icon, 60);
        sViewsWithIds.put(br.com.velrerix.xmission.R.id.payment_option_pix_info_text, 61);
        sViewsWithIds.put(br.com.velrerix.xmission.R.id.payment_option_credit_card_selection_label, 62);
        sViewsWithIds.put(br.com.velrerix.xmission.R.id.payment_credit_card_add_content, 63);
        sViewsWithIds.put(br.com.velrerix.xmission.R.id.payment_options_title_2, 64);
        sViewsWithIds.put(br.com.velrerix.xmission.R.id.payment_credit_card_add_form, 65);
        sViewsWithIds.put(br.com.velrerix.xmission.R.id.payment_credit_card_add_confirm_button, 66);
    }
    // views
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    /**
     * overlayView and loadingOverlayView are both shown or hidden from the params'
     * shouldShowLoading value, and only when the view model is replaced or a full rebind runs,
     * since that value is not observed.
     */
    public final android.view.View overlayView;
    /**
     * Visible only while the enabled-methods map is empty or missing, because it follows
     * noMethods.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    /**
     * creditCardOptionLayout and pixOptionLayout2 follow whether the enabled-methods map holds
     * true for CREDIT_CARD and PIX respectively; a missing key counts as false.
     */
    public final android.widget.LinearLayout creditCardOptionLayout;
    /**
     * Follows isBilletInfoVisible from the view model's params, a plain value read only on a new
     * view model or a full rebind.
     */
    public final android.widget.LinearLayout billetOptionLayout;
    /**
     * Shown only when billet is enabled and the minimum amount is reached; both inputs are
     * re-checked when either source changes.
     */
    public final android.widget.LinearLayout recurrenceLayout;
    public final android.widget.LinearLayout pixOptionLayout2;
    /**
     * The three recurrence option layouts mirror, in order, whether credit card, billet and pix
     * are enabled in the methods map.
     */
    public final androidx.appcompat.widget.LinearLayoutCompat recurrenceOptionOneLayout;
    public final androidx.appcompat.widget.LinearLayoutCompat recurrenceOptionTwoLayout;
    public final androidx.appcompat.widget.LinearLayoutCompat recurrenceOptionThreeLayout;
    /**
     * Clicks here reach onPositionClick with position 1, which asks the view model to
     * showDefineValue.
     */
    public final androidx.appcompat.widget.AppCompatImageView backButtonImage;
    public final android.view.View loadingOverlayView;
    /**
     * Clicks here reach position 16, which calls hideCardsLoading, the same action
     * installmentsButton triggers through position 17.
     */
    public final androidx.appcompat.widget.AppCompatImageView closeButtonImage;
    // click listeners, each dispatching its position to onPositionClick
    public final View.OnClickListener pixMethodCallback;
    public final View.OnClickListener secondDayCallback;
    public final View.OnClickListener secondCreditCardMethodCallback;
    public final View.OnClickListener thirdDayCallback;
    public final View.OnClickListener secondHideCardsLoadingCallback;
    public final View.OnClickListener monthlyRecurrenceCallback;
    public final View.OnClickListener firstDayCallback;
    public final View.OnClickListener clearAmountCallback;
    public final View.OnClickListener billetMethodCallback;
    public final View.OnClickListener showDefineValueCallback;
    public final View.OnClickListener hideCardsLoadingCallback;
    public final View.OnClickListener uniqueRecurrenceCallback;
    public final View.OnClickListener secondBilletMethodCallback;
    public final View.OnClickListener fourthDayCallback;
    public final View.OnClickListener secondPixMethodCallback;
    public final View.OnClickListener creditCardMethodCallback;
    public final View.OnClickListener showHintCallback;
    /**
     * Runs on every text change of cardNumberInput, once the full rebind has wired its text
     * watcher, and pushes the text into the billet strategy's cpf field of the payment model's
     * current value.
     */
    public InverseBindingListener firstFieldCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.paymentModel.value.billetStrategy.cpf.value
            //         is viewModel.paymentModel.value.billetStrategy.cpf.set((java.lang.String) enteredText)
            java.lang.String enteredText = TextViewBindingAdapter.getTextString(PaymentFragmentBindingImpl.this.cardNumberInput);
            // localize variables for thread safety
            // viewModel.paymentModel.value.billetStrategy.cpf != null
            boolean viewModelPaymentModelBilletStrategyCpfJavaLangObjectNull = false;
            // viewModel.paymentModel.value.billetStrategy.cpf
            androidx.databinding.ObservableField<java.lang.String> viewModelPaymentModelBilletStrategyCpf = null;
            // viewModel.paymentModel.value.billetStrategy
            BilletPaymentStrategy viewModelPaymentModelBilletStrategy = null;
            // viewModel.paymentModel.value.billetStrategy != null
            boolean viewModelPaymentModelBilletStrategyJavaLangObjectNull = false;
            // viewModel
            PaymentViewModel viewModel = mViewModel;
            // viewModel.paymentModel.value
            br.com.velrerix.presentation.paymentnew.model.PaymentModelItem viewModelPaymentModelValue = null;
            // viewModel.paymentModel
            androidx.lifecycle.LiveData<br.com.velrerix.presentation.paymentnew.model.PaymentModelItem> viewModelPaymentModel = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.paymentModel != null
            boolean viewModelPaymentModelJavaLangObjectNull = false;
            // viewModel.paymentModel.value != null
            boolean viewModelPaymentModelValueJavaLangObjectNull = false;



            // Each link of viewModel, paymentModel, its value, billetStrategy and cpf is checked
            // in turn; if any is null the typed text is dropped and nothing in the model changes.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPaymentModel = viewModel.getPaymentModel();

                viewModelPaymentModelJavaLangObjectNull = (viewModelPaymentModel) != (null);
                if (viewModelPaymentModelJavaLangObjectNull) {


                    viewModelPaymentModelValue = viewModelPaymentModel.getValue();

                    viewModelPaymentModelValueJavaLangObjectNull = (viewModelPaymentModelValue) != (null);
                    if (viewModelPaymentModelValueJavaLangObjectNull) {


                        viewModelPaymentModelBilletStrategy = viewModelPaymentModelValue.getBilletStrategy();

                        viewModelPaymentModelBilletStrategyJavaLangObjectNull = (viewModelPaymentModelBilletStrategy) != (null);
                        if (viewModelPaymentModelBilletStrategyJavaLangObjectNull) {


                            viewModelPaymentModelBilletStrategyCpf = viewModelPaymentModelBilletStrategy.getCpf();

                            viewModelPaymentModelBilletStrategyCpfJavaLangObjectNull = (viewModelPaymentModelBilletStrategyCpf) != (null);
                            if (viewModelPaymentModelBilletStrategyCpfJavaLangObjectNull) {




                                // Setting the field fires onFieldChange with local id 8, which
                                // sets bit 0x100 and schedules a pass that writes the same text
                                // back into cardNumberInput; TextViewBindingAdapter.setText leaves
                                // the view alone when the text is unchanged, which ends that round
                                // trip instead of looping.
                                viewModelPaymentModelBilletStrategyCpf.set(((java.lang.String) (enteredText)));
                            }
                        }
                    }
                }
            }
        }
    };
    /**
     * Same path as firstFieldCallback, but it copies cardHolderInput's text into the pix
     * strategy's cpf field.
     */
    public InverseBindingListener secondFieldCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.paymentModel.value.pixStrategy.cpf.value
            //         is viewModel.paymentModel.value.pixStrategy.cpf.set((java.lang.String) enteredText)
            java.lang.String enteredText = TextViewBindingAdapter.getTextString(PaymentFragmentBindingImpl.this.cardHolderInput);
            // localize variables for thread safety
            // viewModel.paymentModel.value != null
            boolean viewModelPaymentModelValueJavaLangObjectNull = false;
            // viewModel.paymentModel.value.pixStrategy
            PixPaymentStrategy viewModelPaymentModelPixStrategy = null;
            // viewModel.paymentModel != null
            boolean viewModelPaymentModelJavaLangObjectNull = false;
            // viewModel.paymentModel.value
            br.com.velrerix.presentation.paymentnew.model.PaymentModelItem viewModelPaymentModelValue = null;
            // viewModel
            PaymentViewModel viewModel = mViewModel;
            // viewModel.paymentModel.value.pixStrategy.cpf
            androidx.databinding.ObservableField<java.lang.String> viewModelPaymentModelPixStrategyCpf = null;
            // viewModel.paymentModel
            androidx.lifecycle.LiveData<br.com.velrerix.presentation.paymentnew.model.PaymentModelItem> viewModelPaymentModel = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.paymentModel.value.pixStrategy.cpf != null
            boolean viewModelPaymentModelPixStrategyCpfJavaLangObjectNull = false;
            // viewModel.paymentModel.value.pixStrategy != null
            boolean viewModelPaymentModelPixStrategyJavaLangObjectNull = false;



            // A null view model, payment model, value, pixStrategy or cpf field ends the walk, and
            // the edit is not stored anywhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPaymentModel = viewModel.getPaymentModel();

                viewModelPaymentModelJavaLangObjectNull = (viewModelPaymentModel) != (null);
                if (viewModelPaymentModelJavaLangObjectNull) {


                    viewModelPaymentModelValue = viewModelPaymentModel.getValue();

                    viewModelPaymentModelValueJavaLangObjectNull = (viewModelPaymentModelValue) != (null);
                    if (viewModelPaymentModelValueJavaLangObjectNull) {


                        viewModelPaymentModelPixStrategy = viewModelPaymentModelValue.getPixStrategy();

                        viewModelPaymentModelPixStrategyJavaLangObjectNull = (viewModelPaymentModelPixStrategy) != (null);
                        if (viewModelPaymentModelPixStrategyJavaLangObjectNull) {


                            viewModelPaymentModelPixStrategyCpf = viewModelPaymentModelPixStrategy.getCpf();

                            viewModelPaymentModelPixStrategyCpfJavaLangObjectNull = (viewModelPaymentModelPixStrategyCpf) != (null);
                            if (viewModelPaymentModelPixStrategyCpfJavaLangObjectNull) {




                                // This write comes back as local field id 7, bit 0x80, which
                                // re-applies pixCpf to cardHolderInput on the next pass.
                                viewModelPaymentModelPixStrategyCpf.set(((java.lang.String) (enteredText)));
                            }
                        }
                    }
                }
            }
        }
    };
    /**
     * Copies installmentsDropdown's text into the credit card strategy's selectedCardName field,
     * the same value executeBindings shows in that view.
     */
    public InverseBindingListener thirdFieldCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.paymentModel.value.creditCardStrategy.selectedCardName.value
            //         is viewModel.paymentModel.value.creditCardStrategy.selectedCardName.set((java.lang.String) enteredText)
            java.lang.String enteredText = TextViewBindingAdapter.getTextString(PaymentFragmentBindingImpl.this.installmentsDropdown);
            // localize variables for thread safety
            // viewModel.paymentModel.value.creditCardStrategy.selectedCardName != null
            boolean viewModelPaymentModelValueCreditCardStrategySelectedCardNameJavaLangObjectNull = false;
            // viewModel.paymentModel.value.creditCardStrategy
            CreditCardPaymentStrategy viewModelPaymentModelCreditCardStrategy = null;
            // viewModel.paymentModel != null
            boolean viewModelPaymentModelJavaLangObjectNull = false;
            // viewModel.paymentModel.value
            br.com.velrerix.presentation.paymentnew.model.PaymentModelItem viewModelPaymentModelValue = null;
            // viewModel
            PaymentViewModel viewModel = mViewModel;
            // viewModel.paymentModel
            androidx.lifecycle.LiveData<br.com.velrerix.presentation.paymentnew.model.PaymentModelItem> viewModelPaymentModel = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.paymentModel.value.creditCardStrategy != null
            boolean viewModelPaymentModelCreditCardStrategyJavaLangObjectNull = false;
            // viewModel.paymentModel.value.creditCardStrategy.selectedCardName
            androidx.databinding.ObservableField<java.lang.String> viewModelPaymentModelCreditCardStrategySelectedCardName = null;
            // viewModel.paymentModel.value != null
            boolean viewModelPaymentModelValueJavaLangObjectNull = false;



            // The chain stops silently at the first null link, so edits made before a payment
            // model with a credit card strategy exists are lost.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPaymentModel = viewModel.getPaymentModel();

                viewModelPaymentModelJavaLangObjectNull = (viewModelPaymentModel) != (null);
                if (viewModelPaymentModelJavaLangObjectNull) {


                    viewModelPaymentModelValue = viewModelPaymentModel.getValue();

                    viewModelPaymentModelValueJavaLangObjectNull = (viewModelPaymentModelValue) != (null);
                    if (viewModelPaymentModelValueJavaLangObjectNull) {


                        viewModelPaymentModelCreditCardStrategy = viewModelPaymentModelValue.getCreditCardStrategy();

                        viewModelPaymentModelCreditCardStrategyJavaLangObjectNull = (viewModelPaymentModelCreditCardStrategy) != (null);
                        if (viewModelPaymentModelCreditCardStrategyJavaLangObjectNull) {


                            viewModelPaymentModelCreditCardStrategySelectedCardName = viewModelPaymentModelCreditCardStrategy.getSelectedCardName();

                            viewModelPaymentModelValueCreditCardStrategySelectedCardNameJavaLangObjectNull = (viewModelPaymentModelCreditCardStrategySelectedCardName) != (null);
                            if (viewModelPaymentModelValueCreditCardStrategySelectedCardNameJavaLangObjectNull) {




                                // The write returns as local field id 5, bit 0x20, and the next
                                // pass sets installmentsDropdown's text from it.
                                viewModelPaymentModelCreditCardStrategySelectedCardName.set(((java.lang.String) (enteredText)));
                            }
                        }
                    }
                }
            }
        }
    };
    /**
     * Bit 1 << n marks local field id n for ids 0 to 13 (0x1 to 0x2000), 0x4000 marks a new view
     * model and 0x8000 a full rebind; bits above 0xffff are only set in the local copy inside
     * executeBindings, to gate values that depend on an earlier result in the same pass. Starting
     * at -1 sets every bit, so the binding reports pending work until the constructor's
     * invalidateAll replaces the value with 0x8000. All reads and writes happen under the object
     * lock.
     */
    public long mDirtyFlags = -1L;

    /**
     * Lets mapBindings walk the inflated tree into a 67-slot array, using sViewsWithIds to place
     * the id-only views, then continues in the constructor below.
     */
    public PaymentFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 67, sIncludes, sViewsWithIds));
    }
    /**
     * The 14 passed to the superclass matches local field ids 0 to 13 used by onFieldChange and by
     * the registration calls; the remaining arguments are views taken by slot from the array.
     */
    public PaymentFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 14
            , (com.google.android.material.button.MaterialButton) bindings[44]
            , (android.widget.LinearLayout) bindings[48]
            , (androidx.core.widget.NestedScrollView) bindings[49]
            , (com.google.android.material.button.MaterialButton) bindings[47]
            , (com.google.android.material.button.MaterialButton) bindings[66]
            , (android.widget.LinearLayout) bindings[63]
            , (br.com.velrerix.presentation.base.components.CreditCardView) bindings[65]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[31]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[34]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[59]
            , (com.google.android.material.button.MaterialButton) bindings[21]
            , (com.google.android.material.button.MaterialButton) bindings[19]
            , (com.google.android.material.button.MaterialButton) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (com.google.android.material.textfield.TextInputEditText) bindings[33]
            , (com.google.android.material.textfield.TextInputEditText) bindings[36]
            , (com.google.android.material.textfield.TextInputLayout) bindings[32]
            , (com.google.android.material.textfield.TextInputLayout) bindings[35]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[38]
            , (android.widget.AutoCompleteTextView) bindings[43]
            , (android.widget.TextView) bindings[41]
            , (com.google.android.material.textfield.TextInputLayout) bindings[42]
            , (android.widget.TextView) bindings[62]
            , (androidx.recyclerview.widget.RecyclerView) bindings[39]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[60]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[50]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[55]
            , (com.google.android.material.button.MaterialButton) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.TextView) bindings[53]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioGroup) bindings[54]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.TextView) bindings[51]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioGroup) bindings[52]
            , (android.widget.RadioButton) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[64]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[56]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
            );
        // Slot 0 is the root layout; the other views kept in this class come from slots below 48,
        // which sViewsWithIds does not assign.
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clearing each tag removes the marker that let mapBindings find the view.
        this.coordinatorLayout.setTag(null);
        this.overlayView = (android.view.View) bindings[1];
        this.overlayView.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[15];
        this.contentLayout.setTag(null);
        this.creditCardOptionLayout = (android.widget.LinearLayout) bindings[18];
        this.creditCardOptionLayout.setTag(null);
        this.billetOptionLayout = (android.widget.LinearLayout) bindings[2];
        this.billetOptionLayout.setTag(null);
        this.recurrenceLayout = (android.widget.LinearLayout) bindings[20];
        this.recurrenceLayout.setTag(null);
        this.pixOptionLayout2 = (android.widget.LinearLayout) bindings[22];
        this.pixOptionLayout2.setTag(null);
        this.recurrenceOptionOneLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[25];
        this.recurrenceOptionOneLayout.setTag(null);
        this.recurrenceOptionTwoLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[27];
        this.recurrenceOptionTwoLayout.setTag(null);
        this.recurrenceOptionThreeLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[29];
        this.recurrenceOptionThreeLayout.setTag(null);
        this.backButtonImage = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.backButtonImage.setTag(null);
        this.loadingOverlayView = (android.view.View) bindings[45];
        this.loadingOverlayView.setTag(null);
        this.closeButtonImage = (androidx.appcompat.widget.AppCompatImageView) bindings[46];
        this.closeButtonImage.setTag(null);
        // The superclass fields get the same tag clearing, which can only happen here because the
        // super call has assigned them by now.
        this.payButton.setTag(null);
        this.installmentsButton.setTag(null);
        this.billingLayout.setTag(null);
        this.summaryLayout.setTag(null);
        this.confirmButton.setTag(null);
        this.applyCouponButton.setTag(null);
        this.removeCouponButton.setTag(null);
        this.cardIcon.setTag(null);
        this.flagIcon.setTag(null);
        this.brandIcon.setTag(null);
        this.cardNumberInput.setTag(null);
        this.cardHolderInput.setTag(null);
        this.expiryLayout.setTag(null);
        this.cvvLayout.setTag(null);
        this.installmentsLayout.setTag(null);
        this.installmentsDropdown.setTag(null);
        this.installmentsLabel.setTag(null);
        this.documentLayout.setTag(null);
        this.itemsRecyclerView.setTag(null);
        this.pixContainer.setTag(null);
        this.pixDescriptionText.setTag(null);
        this.boletoContainer.setTag(null);
        this.cardContainer.setTag(null);
        this.copyCodeButton.setTag(null);
        this.pixOptionLayout.setTag(null);
        this.boletoOptionLayout.setTag(null);
        this.pixRadio.setTag(null);
        this.boletoRadio.setTag(null);
        this.cardRadio.setTag(null);
        this.savedCardRadio.setTag(null);
        this.newCardRadio.setTag(null);
        this.singleInstallmentRadio.setTag(null);
        this.cardOptionLayout.setTag(null);
        this.cardOptionText.setTag(null);
        this.errorText.setTag(null);
        // Attaches this binding to the root view so it can be looked up from there.
        setRootTag(root);
        // The positions fixed here are the numbers onPositionClick switches on; each listener
        // holds this binding as its callback.
        this.pixMethodCallback = new PositionClickListener(this, 11);
        this.secondDayCallback = new PositionClickListener(this, 5);
        this.secondCreditCardMethodCallback = new PositionClickListener(this, 12);
        this.thirdDayCallback = new PositionClickListener(this, 6);
        this.secondHideCardsLoadingCallback = new PositionClickListener(this, 17);
        this.monthlyRecurrenceCallback = new PositionClickListener(this, 3);
        this.firstDayCallback = new PositionClickListener(this, 4);
        this.clearAmountCallback = new PositionClickListener(this, 15);
        this.billetMethodCallback = new PositionClickListener(this, 10);
        this.showDefineValueCallback = new PositionClickListener(this, 1);
        this.hideCardsLoadingCallback = new PositionClickListener(this, 16);
        this.uniqueRecurrenceCallback = new PositionClickListener(this, 2);
        this.secondBilletMethodCallback = new PositionClickListener(this, 13);
        this.fourthDayCallback = new PositionClickListener(this, 7);
        this.secondPixMethodCallback = new PositionClickListener(this, 14);
        this.creditCardMethodCallback = new PositionClickListener(this, 9);
        this.showHintCallback = new PositionClickListener(this, 8);
        // Placed last so that the full rebind it requests finds every listener field already
        // assigned when the 0x8000 section attaches them to views.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8000L;
        }
        requestRebind();


    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDonationTypeChanged((androidx.lifecycle.LiveData<br.com.velrerix.domain.model.donation.DonationType>) object, fieldId);
            case 1 :
                return onPaymentDataChanged((androidx.lifecycle.LiveData<br.com.velrerix.presentation.paymentnew.model.PaymentModelItem>) object, fieldId);
            case 2 :
                return onEnabledMethodsChanged((androidx.lifecycle.LiveData<java.util.HashMap<br.com.velrerix.domain.model.paymentnew.PaymentMethod, java.lang.Boolean>>) object, fieldId);
            case 3 :
                return onCreditCardsChanged((androidx.lifecycle.LiveData<java.util.List<br.com.velrerix.presentation.paymentnew.model.CreditCardModel>>) object, fieldId);
            case 4 :
                return onPaymentMethodChanged((androidx.lifecycle.LiveData<br.com.velrerix.domain.model.paymentnew.PaymentMethod>) object, fieldId);
            case 5 :
                return onSecondStringFieldChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onRecurrenceDayChanged((androidx.lifecycle.LiveData<br.com.velrerix.presentation.paymentnew.model.RecurrenceDay>) object, fieldId);
            case 7 :
                return onThirdStringFieldChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onFirstStringFieldChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onRecurrenceChanged((androidx.lifecycle.LiveData<br.com.velrerix.presentation.paymentnew.model.Recurrence>) object, fieldId);
            case 10 :
                return onIntegerLiveDataChanged((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 11 :
                return onIntegerFieldChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 12 :
                return onBooleanLiveDataChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onMethodAmountsChanged((androidx.lifecycle.LiveData<java.util.EnumMap<br.com.velrerix.domain.model.paymentnew.PaymentMethod, java.lang.Integer>>) object, fieldId);
        }
        // An id outside 0 to 13 requests no rebind.
        return false;
    }
    /**
     * Every handler follows this pattern: only fieldId 0 sets its bit and returns true to request
     * a rebind, while any other fieldId returns false and leaves the flags alone. Here bit 0x1
     * refreshes the donation type name shown in cardOptionText.
     */
    public final boolean onDonationTypeChanged(androidx.lifecycle.LiveData<br.com.velrerix.domain.model.donation.DonationType> ViewModelDonationTypeLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x2 appears in every mask that reads through the payment model, so a new
     * PaymentModelItem value re-reads every nested source and moves each nested registration to
     * the new objects.
     */
    public final boolean onPaymentDataChanged(androidx.lifecycle.LiveData<br.com.velrerix.presentation.paymentnew.model.PaymentModelItem> ViewModelPaymentModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x4 recomputes the enabled flags and method counts, and with them the option layouts,
     * payButton's enabled state and the single or multiple method containers.
     */
    public final boolean onEnabledMethodsChanged(androidx.lifecycle.LiveData<java.util.HashMap<br.com.velrerix.domain.model.paymentnew.PaymentMethod, java.lang.Boolean>> PaymentModelEnabledMethods, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x8 re-reads the cards list and hands it to itemsRecyclerView.
     */
    public final boolean onCreditCardsChanged(androidx.lifecycle.LiveData<java.util.List<br.com.velrerix.presentation.paymentnew.model.CreditCardModel>> CreditCardStrategyCards, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x20 re-reads selectedCardName into installmentsDropdown.
     */
    public final boolean onSecondStringFieldChanged(androidx.databinding.ObservableField<java.lang.String> CreditCardStrategySelectedCardName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x40 re-reads the recurrence day and re-selects the four day radios.
     */
    public final boolean onRecurrenceDayChanged(androidx.lifecycle.LiveData<br.com.velrerix.presentation.paymentnew.model.RecurrenceDay> CreditCardStrategySelectedRecurrenceDay, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x10 re-reads the selected method; it also sits in the recurrence mask 0xc212, because
     * boletoOptionLayout combines the recurrence with the credit card check.
     */
    public final boolean onPaymentMethodChanged(androidx.lifecycle.LiveData<br.com.velrerix.domain.model.paymentnew.PaymentMethod> PaymentModelSelectedMethod, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x80 copies the pix cpf into cardHolderInput.
     */
    public final boolean onThirdStringFieldChanged(androidx.databinding.ObservableField<java.lang.String> PixStrategyCpf, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x100 copies the billet cpf into cardNumberInput.
     */
    public final boolean onFirstStringFieldChanged(androidx.databinding.ObservableField<java.lang.String> BilletStrategyCpf, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x200 re-reads the recurrence, updating the two recurrence radios and
     * boletoOptionLayout.
     */
    public final boolean onRecurrenceChanged(androidx.lifecycle.LiveData<br.com.velrerix.presentation.paymentnew.model.Recurrence> CreditCardStrategySelectedRecurrence, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x400 re-reads the installment count that picks the pay button label.
     */
    public final boolean onIntegerLiveDataChanged(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelInstallmentCountLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x800 re-reads the offset applied as visibility to installmentsLabel and documentLayout.
     */
    public final boolean onIntegerFieldChanged(androidx.databinding.ObservableField<java.lang.Integer> ViewModelRecurrenceOffset, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x1000 re-reads whether the minimum is reached, which drives confirmButton's active
     * state and, through mask 0xd006, recurrenceLayout.
     */
    public final boolean onBooleanLiveDataChanged(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsMinimumAmountReached, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x2000 re-reads the per-method error map behind the two helper texts and errorText.
     */
    public final boolean onMethodAmountsChanged(androidx.lifecycle.LiveData<java.util.EnumMap<br.com.velrerix.domain.model.paymentnew.PaymentMethod, java.lang.Integer>> PaymentModelAmounts, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2000L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (br.com.velrerix.xmission.BR.viewModel == variableId) {
            setViewModel((PaymentViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(PaymentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes the bits and clears them in one locked step, so a change reported while this pass
        // runs sets fresh bits and requests another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The view model is read once into a local so the whole pass works on one instance even if
        // setViewModel runs meanwhile.
        PaymentViewModel viewModel = mViewModel;
        String secondDayText;
        String thirdDayText;
        String firstDayText;
        String fourthDayText;
        // The recurrence day labels are only set on a full rebind
        if ((dirtyFlags & 0x8000L) != 0L) {
            secondDayText = RecurrenceDay.SECOND.getStrValue();
            firstDayText = RecurrenceDay.FIRST.getStrValue();
            fourthDayText = RecurrenceDay.FOURTH.getStrValue();
            thirdDayText = RecurrenceDay.THIRD.getStrValue();
        } else {
            secondDayText = null;
            firstDayText = null;
            fourthDayText = null;
            thirdDayText = null;
        }
        boolean paymentModelNotNull;
        boolean billetEnabled;
        PaymentDonationState params;
        boolean donationValueReadOnly;
        String billetCpf;
        String priceText;
        List<CreditCardModel> creditCards;
        String selectedCardName;
        boolean secondDaySelected;
        boolean uniqueSelected;
        boolean fourthDaySelected;
        boolean thirdDaySelected;
        boolean creditCardAmountNotNull;
        Integer installmentCount;
        String pixCpf;
        Integer billetAmount;
        PaymentMethod selectedMethod;
        boolean pixSelected;
        PaymentOption paymentOption;
        boolean billetInfoVisible;
        Integer pixAmount;
        boolean pixEnabled;
        boolean recurrenceEnabled;
        boolean noMethods;
        LiveData<PaymentMethod> selectedMethodLiveData;
        Integer creditCardAmount;
        String donationTypeName;
        boolean showLoading;
        PaymentModelItem paymentModel;
        boolean creditCardEnabled;
        boolean multipleMethods;
        Boolean minimumReachedValue;
        boolean firstDaySelected;
        boolean anyMethod;
        boolean singleMethod;
        LiveData<Boolean> minimumReachedLiveData;
        boolean monthlySelected;
        boolean minimumReached;
        boolean billetSelected;
        boolean creditCardSelected;
        int recurrenceOffset;
        // Tests the sixteen base bits; with none set, every value falls to the defaults in the
        // else branch and no later section matches, so no view is touched.
        if ((dirtyFlags & 0xffffL) != 0L) {
            // Mask 0xf3fe covers every base bit except 0x1, 0x400 and 0x800, whose sources hang
            // off the view model; 0x1000 is included, though its source also hangs off the view
            // model, because recurrenceLayout needs billetEnabled recomputed with it.
            if ((dirtyFlags & 0xf3feL) != 0L) {
                LiveData<PaymentModelItem> paymentModelLiveData;
                if (viewModel != null) {
                    paymentModelLiveData = viewModel.getPaymentModel();
                } else {
                    paymentModelLiveData = null;
                }
                // Re-registering on every pass moves the observer for id 1 to whatever LiveData
                // the current view model returns, so replacing the view model also replaces what
                // is watched.
                updateLiveDataRegistration(1, paymentModelLiveData);
                if (paymentModelLiveData != null) {
                    // The LiveData may hold no value yet; then every nested section below sees no
                    // model and falls to its defaults, leaving each nested source unobserved.
                    paymentModel = paymentModelLiveData.getValue();
                } else {
                    paymentModel = null;
                }
                // Mask 0xd006 is the view model, full rebind, minimum reached, enabled methods and
                // payment model bits; minimum reached is in it because recurrenceLayout combines
                // billetEnabled with it.
                long enabledMethodsFlags = dirtyFlags & 0xd006L;
                if (enabledMethodsFlags != 0L) {
                    LiveData<HashMap<PaymentMethod, Boolean>> enabledMethodsLiveData;
                    if (paymentModel != null) {
                        enabledMethodsLiveData = paymentModel.getCardsMap();
                    } else {
                        enabledMethodsLiveData = null;
                    }
                    // Observer id 2 follows the current value's getCardsMap LiveData, which holds
                    // the enabled flag per payment method.
                    updateLiveDataRegistration(2, enabledMethodsLiveData);
                    HashMap<PaymentMethod, Boolean> enabledMethods;
                    if (enabledMethodsLiveData != null) {
                        enabledMethods = enabledMethodsLiveData.getValue();
                    } else {
                        enabledMethods = null;
                    }
                    // The counts and the pix and credit card flags leave out 0x1000, since only
                    // billetEnabled takes part in the minimum check.
                    if ((dirtyFlags & 0xc006L) != 0L) {
                        Boolean creditCardEnabledValue;
                        Boolean pixEnabledValue;
                        int methodCount;
                        if (enabledMethods != null) {
                            creditCardEnabledValue = enabledMethods.get(PaymentMethod.CREDIT_CARD);
                            // methodCount is the map's size, so disabled entries still count: for
                            // {CREDIT_CARD=true, PIX=false} the count is 2, giving multipleMethods
                            // and anyMethod true and singleMethod and noMethods false, with
                            // creditCardEnabled true, pixEnabled false, and billetEnabled false
                            // because its key is missing and safeUnbox turns null into false.
                            methodCount = enabledMethods.size();
                            pixEnabledValue = enabledMethods.get(PaymentMethod.PIX);
                        } else {
                            methodCount = 0;
                            creditCardEnabledValue = null;
                            pixEnabledValue = null;
                        }
                        creditCardEnabled = ViewDataBinding.safeUnbox(creditCardEnabledValue);
                        noMethods = methodCount == 0;
                        multipleMethods = methodCount > 1;
                        singleMethod = methodCount == 1;
                        anyMethod = methodCount > 0;
                        pixEnabled = ViewDataBinding.safeUnbox(pixEnabledValue);
                    } else {
                        anyMethod = false;
                        creditCardEnabled = false;
                        pixEnabled = false;
                        noMethods = false;
                        multipleMethods = false;
                        singleMethod = false;
                    }
                    billetEnabled = ViewDataBinding.safeUnbox(enabledMethods != null ? enabledMethods.get(PaymentMethod.BILLET) : null);
                    // Raising 0x8000000 when billet is enabled lets a later block refresh
                    // minimumReached from its LiveData for recurrenceLayout.
                    if (enabledMethodsFlags != 0L) {
                        if (billetEnabled) {
                            dirtyFlags |= 0x8000000L;
                        } else {
                            dirtyFlags |= 0x4000000L;
                        }
                    }
                } else {
                    anyMethod = false;
                    billetEnabled = false;
                    creditCardEnabled = false;
                    pixEnabled = false;
                    noMethods = false;
                    multipleMethods = false;
                    singleMethod = false;
                }
                // Mask 0xc012 takes the selected method and the PaymentOption together from the
                // current model value.
                long selectedMethodFlags = dirtyFlags & 0xc012L;
                if (selectedMethodFlags != 0L) {
                    if (paymentModel != null) {
                        selectedMethodLiveData = paymentModel.getSelectedPaymentMethod();
                        paymentOption = paymentModel.getPaymentOption();
                    } else {
                        selectedMethodLiveData = null;
                        paymentOption = null;
                    }
                    // Observer id 4 follows the current model's selected-method LiveData; the same
                    // id is registered again below, with the same object, when the credit card
                    // check is recomputed.
                    updateLiveDataRegistration(4, selectedMethodLiveData);
                    if (selectedMethodLiveData != null) {
                        selectedMethod = selectedMethodLiveData.getValue();
                    } else {
                        selectedMethod = null;
                    }
                    if (paymentOption != null) {
                        // recurrenceEnabled comes from the PaymentOption by a plain call, so it
                        // changes on screen only when this section runs again.
                        recurrenceEnabled = paymentOption.isRecurrenceEnabled();
                    } else {
                        recurrenceEnabled = false;
                    }
                    if (selectedMethodFlags != 0L) {
                        // Bit 0x200000 for an enabled recurrence forces the credit card check to
                        // be recomputed further down, where recurrenceCreditCard needs it.
                        dirtyFlags |= recurrenceEnabled ? 0x200000L : 0x100000L;
                    }
                    // At most one of the three comparisons is true; a null method or any other
                    // value leaves all three false, so every method view reads as unselected.
                    pixSelected = selectedMethod == PaymentMethod.PIX;
                    billetSelected = selectedMethod == PaymentMethod.BILLET;
                    creditCardSelected = selectedMethod == PaymentMethod.CREDIT_CARD;
                    if ((dirtyFlags & 0xc012L) != 0L) {
                        // Bit 0x80000 when pix is selected gates reading isShowPixWarning later,
                        // so the warning flag is fetched only when it can change the result.
                        if (pixSelected) {
                            dirtyFlags |= 0x80000L;
                        } else {
                            dirtyFlags |= 0x40000L;
                        }
                    }
                    // The price text is refreshed only on a new payment model, a new view model or
                    // a full rebind, not when the selected method alone changes; a null price
                    // gives null text.
                    if ((dirtyFlags & 0xc002L) != 0L) {
                        Money price;
                        if (paymentOption != null) {
                            price = paymentOption.getPrice();
                        } else {
                            price = null;
                        }
                        if (price != null) {
                            priceText = price.toString();
                        } else {
                            priceText = null;
                        }
                    } else {
                        priceText = null;
                    }
                } else {
                    selectedMethod = null;
                    pixSelected = false;
                    billetSelected = false;
                    creditCardSelected = false;
                    recurrenceEnabled = false;
                    selectedMethodLiveData = null;
                    paymentOption = null;
                    priceText = null;
                }
                // Mask 0xc102 pairs the payment model with bit 0x100, so a new model and a cpf
                // edit both re-read the billet cpf.
                if ((dirtyFlags & 0xc102L) != 0L) {
                    BilletPaymentStrategy billetStrategy;
                    if (paymentModel != null) {
                        billetStrategy = paymentModel.getBilletStrategy();
                    } else {
                        billetStrategy = null;
                    }
                    ObservableField<String> billetCpfField;
                    if (billetStrategy != null) {
                        billetCpfField = billetStrategy.getCpf();
                    } else {
                        billetCpfField = null;
                    }
                    // Id 8 now observes the current billet cpf field, the one firstFieldCallback
                    // writes into.
                    updateRegistration(8, billetCpfField);
                    if (billetCpfField != null) {
                        billetCpf = billetCpfField.get();
                    } else {
                        billetCpf = null;
                    }
                } else {
                    billetCpf = null;
                }
                // Mask 0xc27a is the union of the four credit card strategy sections below,
                // including the selected method bit 0x10 that the recurrence section needs.
                if ((dirtyFlags & 0xc27aL) != 0L) {
                    CreditCardPaymentStrategy creditCardStrategy;
                    if (paymentModel != null) {
                        creditCardStrategy = paymentModel.getCreditCardStrategy();
                    } else {
                        creditCardStrategy = null;
                    }
                    // Cards are re-read on bit 0x8 or a new model, and observer id 3 follows the
                    // strategy's current cards LiveData.
                    if ((dirtyFlags & 0xc00aL) != 0L) {
                        LiveData<List<CreditCardModel>> cardsLiveData;
                        if (creditCardStrategy != null) {
                            cardsLiveData = creditCardStrategy.getCards();
                        } else {
                            cardsLiveData = null;
                        }
                        updateLiveDataRegistration(3, cardsLiveData);
                        if (cardsLiveData != null) {
                            creditCards = cardsLiveData.getValue();
                        } else {
                            creditCards = null;
                        }
                    } else {
                        creditCards = null;
                    }
                    if ((dirtyFlags & 0xc022L) != 0L) {
                        ObservableField<String> selectedCardNameField;
                        if (creditCardStrategy != null) {
                            selectedCardNameField = creditCardStrategy.getSelectedCardName();
                        } else {
                            selectedCardNameField = null;
                        }
                        // Observer id 5 follows selectedCardName, the field thirdFieldCallback
                        // also writes.
                        updateRegistration(5, selectedCardNameField);
                        if (selectedCardNameField != null) {
                            selectedCardName = selectedCardNameField.get();
                        } else {
                            selectedCardName = null;
                        }
                    } else {
                        selectedCardName = null;
                    }
                    // At most one day flag is true; a null day leaves all four false, clearing
                    // every day radio.
                    if ((dirtyFlags & 0xc042L) != 0L) {
                        LiveData<RecurrenceDay> recurrenceDayLiveData;
                        if (creditCardStrategy != null) {
                            recurrenceDayLiveData = creditCardStrategy.getRecurrenceDay();
                        } else {
                            recurrenceDayLiveData = null;
                        }
                        // Observer id 6 follows the current strategy's recurrence day LiveData,
                        // which the clicks at positions 4 to 7 act on through the strategy.
                        updateLiveDataRegistration(6, recurrenceDayLiveData);
                        RecurrenceDay recurrenceDay;
                        if (recurrenceDayLiveData != null) {
                            recurrenceDay = recurrenceDayLiveData.getValue();
                        } else {
                            recurrenceDay = null;
                        }
                        secondDaySelected = recurrenceDay == RecurrenceDay.SECOND;
                        firstDaySelected = recurrenceDay == RecurrenceDay.FIRST;
                        thirdDaySelected = recurrenceDay == RecurrenceDay.THIRD;
                        fourthDaySelected = recurrenceDay == RecurrenceDay.FOURTH;
                    } else {
                        fourthDaySelected = false;
                        firstDaySelected = false;
                        secondDaySelected = false;
                        thirdDaySelected = false;
                    }
                    // Mask 0xc212 includes 0x10 even though the recurrence does not come from the
                    // method LiveData, because boletoOptionLayout combines monthly with
                    // creditCardSelected.
                    long recurrenceFlags = dirtyFlags & 0xc212L;
                    if (recurrenceFlags != 0L) {
                        LiveData<Recurrence> recurrenceLiveData;
                        if (creditCardStrategy != null) {
                            recurrenceLiveData = creditCardStrategy.getRecurrence();
                        } else {
                            recurrenceLiveData = null;
                        }
                        // Observer id 9 follows the current strategy's recurrence LiveData.
                        updateLiveDataRegistration(9, recurrenceLiveData);
                        Recurrence recurrence;
                        if (recurrenceLiveData != null) {
                            recurrence = recurrenceLiveData.getValue();
                        } else {
                            recurrence = null;
                        }
                        monthlySelected = recurrence == Recurrence.MONTHLY;
                        if (recurrenceFlags != 0L) {
                            // Bit 0x20000 for a monthly recurrence joins 0x200000 in gating the
                            // credit card recomputation below.
                            dirtyFlags |= monthlySelected ? 0x20000L : 0x10000L;
                        }
                        // uniqueSelected uses the narrower 0xc202, leaving out the selected method
                        // bit it does not depend on.
                        if ((dirtyFlags & 0xc202L) != 0L) {
                            uniqueSelected = recurrence == Recurrence.UNIQUE;
                        } else {
                            uniqueSelected = false;
                        }
                    } else {
                        uniqueSelected = false;
                        monthlySelected = false;
                    }
                } else {
                    uniqueSelected = false;
                    monthlySelected = false;
                    firstDaySelected = false;
                    creditCards = null;
                    selectedCardName = null;
                    secondDaySelected = false;
                    fourthDaySelected = false;
                    thirdDaySelected = false;
                }
                // Bit 0x800000 for a present model lets a later block read isPayButtonVisible;
                // with no model the pay button stays hidden without asking.
                long paymentModelFlags = dirtyFlags & 0xc002L;
                if (paymentModelFlags != 0L) {
                    paymentModelNotNull = paymentModel != null;
                    if (paymentModelFlags != 0L) {
                        if (paymentModelNotNull) {
                            dirtyFlags |= 0x800000L;
                        } else {
                            dirtyFlags |= 0x400000L;
                        }
                    }
                } else {
                    paymentModelNotNull = false;
                }
                // Mask 0xc082 re-reads the pix cpf on a new model or a pix cpf edit, and id 7
                // follows the field secondFieldCallback writes.
                if ((dirtyFlags & 0xc082L) != 0L) {
                    PixPaymentStrategy pixStrategy;
                    if (paymentModel != null) {
                        pixStrategy = paymentModel.getPixStrategy();
                    } else {
                        pixStrategy = null;
                    }
                    ObservableField<String> pixCpfField;
                    if (pixStrategy != null) {
                        pixCpfField = pixStrategy.getCpf();
                    } else {
                        pixCpfField = null;
                    }
                    updateRegistration(7, pixCpfField);
                    if (pixCpfField != null) {
                        pixCpf = pixCpfField.get();
                    } else {
                        pixCpf = null;
                    }
                } else {
                    pixCpf = null;
                }
                // Mask 0xe002 reads getErrorFields; a missing map or key gives null, which is
                // passed on unchanged to the resource setters below.
                if ((dirtyFlags & 0xe002L) != 0L) {
                    LiveData<EnumMap<PaymentMethod, Integer>> amountsLiveData;
                    if (paymentModel != null) {
                        amountsLiveData = paymentModel.getErrorFields();
                    } else {
                        amountsLiveData = null;
                    }
                    // Observer id 13 follows the error map LiveData; entries are looked up per
                    // method on each pass.
                    updateLiveDataRegistration(13, amountsLiveData);
                    EnumMap<PaymentMethod, Integer> amounts;
                    if (amountsLiveData != null) {
                        amounts = amountsLiveData.getValue();
                    } else {
                        amounts = null;
                    }
                    if (amounts != null) {
                        billetAmount = amounts.get(PaymentMethod.BILLET);
                        pixAmount = amounts.get(PaymentMethod.PIX);
                        creditCardAmount = amounts.get(PaymentMethod.CREDIT_CARD);
                    } else {
                        creditCardAmount = null;
                        billetAmount = null;
                        pixAmount = null;
                    }
                    // errorText is shown only while the CREDIT_CARD entry is present, whatever its
                    // value.
                    creditCardAmountNotNull = creditCardAmount != null;
                } else {
                    billetAmount = null;
                    creditCardAmountNotNull = false;
                    pixAmount = null;
                    creditCardAmount = null;
                }
            } else {
                // Reached when only 0x1, 0x400 or 0x800 changed; the payment values default here,
                // and the only views written in such a pass are the ones driven by those three
                // sources.
                creditCardAmount = null;
                billetAmount = null;
                pixCpf = null;
                pixAmount = null;
                firstDaySelected = false;
                billetEnabled = false;
                creditCardSelected = false;
                paymentModel = null;
                creditCardEnabled = false;
                anyMethod = false;
                pixEnabled = false;
                recurrenceEnabled = false;
                noMethods = false;
                multipleMethods = false;
                singleMethod = false;
                selectedMethodLiveData = null;
                selectedMethod = null;
                pixSelected = false;
                billetCpf = null;
                billetSelected = false;
                paymentOption = null;
                priceText = null;
                creditCards = null;
                selectedCardName = null;
                secondDaySelected = false;
                uniqueSelected = false;
                monthlySelected = false;
                fourthDaySelected = false;
                thirdDaySelected = false;
                paymentModelNotNull = false;
                creditCardAmountNotNull = false;
            }
            // Mask 0xc001 gets the params from the view model and observes their donation type
            // LiveData under id 0; a null anywhere in the chain gives a null name.
            if ((dirtyFlags & 0xc001L) != 0L) {
                if (viewModel != null) {
                    params = viewModel.getPaymentFragmentParams();
                } else {
                    params = null;
                }
                LiveData<DonationType> donationTypeLiveData;
                if (params != null) {
                    donationTypeLiveData = params.getDonationType();
                } else {
                    donationTypeLiveData = null;
                }
                updateLiveDataRegistration(0, donationTypeLiveData);
                DonationType donationType;
                if (donationTypeLiveData != null) {
                    donationType = donationTypeLiveData.getValue();
                } else {
                    donationType = null;
                }
                if (donationType != null) {
                    donationTypeName = donationType.getName();
                } else {
                    donationTypeName = null;
                }
                // These three params values come from plain calls, not observed sources, so they
                // refresh only on a new view model or a full rebind.
                long paramsFlags = dirtyFlags & 0xc000L;
                if (paramsFlags != 0L) {
                    if (params != null) {
                        billetInfoVisible = params.isBilletInfoVisible();
                        showLoading = params.shouldShowLoading();
                        donationValueReadOnly = params.isDonationValueReadOnly();
                    } else {
                        billetInfoVisible = false;
                        showLoading = false;
                        donationValueReadOnly = false;
                    }
                    if (paramsFlags != 0L) {
                        // Bit 0x1000000 when the donation value is editable gates reading
                        // shouldShowMonthlyOnly; when it is read-only the container is shown
                        // without asking.
                        if (donationValueReadOnly) {
                            dirtyFlags |= 0x2000000L;
                        } else {
                            dirtyFlags |= 0x1000000L;
                        }
                    }
                } else {
                    billetInfoVisible = false;
                    showLoading = false;
                    donationValueReadOnly = false;
                }
            } else {
                donationTypeName = null;
                params = null;
                billetInfoVisible = false;
                showLoading = false;
                donationValueReadOnly = false;
            }
            // Observer id 10 follows the view model's installment count LiveData, read on bit
            // 0x400, a new view model or a full rebind.
            if ((dirtyFlags & 0xc400L) != 0L) {
                LiveData<Integer> installmentCountLiveData;
                if (viewModel != null) {
                    installmentCountLiveData = viewModel.getInstallmentCountLive();
                } else {
                    installmentCountLiveData = null;
                }
                updateLiveDataRegistration(10, installmentCountLiveData);
                if (installmentCountLiveData != null) {
                    installmentCount = installmentCountLiveData.getValue();
                } else {
                    installmentCount = null;
                }
            } else {
                installmentCount = null;
            }
            if ((dirtyFlags & 0xc800L) != 0L) {
                ObservableField<Integer> recurrenceOffsetField;
                if (viewModel != null) {
                    recurrenceOffsetField = viewModel.getRecurrenceOffset();
                } else {
                    recurrenceOffsetField = null;
                }
                updateRegistration(11, recurrenceOffsetField);
                // A missing field or null value unboxes to 0, which as a View visibility is
                // VISIBLE.
                recurrenceOffset = ViewDataBinding.safeUnbox(recurrenceOffsetField != null ? recurrenceOffsetField.get() : null);
            } else {
                recurrenceOffset = 0;
            }
            // Mask 0xd000 reads isMinimumAmountReached under id 12; safeUnbox turns a null value
            // into false.
            if ((dirtyFlags & 0xd000L) != 0L) {
                if (viewModel != null) {
                    minimumReachedLiveData = viewModel.isMinimumAmountReached();
                } else {
                    minimumReachedLiveData = null;
                }
                updateLiveDataRegistration(12, minimumReachedLiveData);
                if (minimumReachedLiveData != null) {
                    minimumReachedValue = minimumReachedLiveData.getValue();
                } else {
                    minimumReachedValue = null;
                }
                minimumReached = ViewDataBinding.safeUnbox(minimumReachedValue);
            } else {
                minimumReachedLiveData = null;
                minimumReached = false;
                minimumReachedValue = null;
            }
        } else {
            singleMethod = false;
            noMethods = false;
            pixSelected = false;
            pixEnabled = false;
            billetInfoVisible = false;
            showLoading = false;
            anyMethod = false;
            monthlySelected = false;
            billetEnabled = false;
            creditCardEnabled = false;
            multipleMethods = false;
            minimumReachedValue = null;
            minimumReached = false;
            minimumReachedLiveData = null;
            donationTypeName = null;
            creditCardSelected = false;
            paymentModel = null;
            firstDaySelected = false;
            recurrenceOffset = 0;
            creditCardAmount = null;
            recurrenceEnabled = false;
            pixAmount = null;
            billetAmount = null;
            pixCpf = null;
            selectedMethodLiveData = null;
            selectedMethod = null;
            installmentCount = null;
            paymentOption = null;
            paymentModelNotNull = false;
            params = null;
            donationValueReadOnly = false;
            billetCpf = null;
            billetSelected = false;
            priceText = null;
            creditCards = null;
            selectedCardName = null;
            secondDaySelected = false;
            uniqueSelected = false;
            fourthDaySelected = false;
            thirdDaySelected = false;
            creditCardAmountNotNull = false;
        }
        // Values needed only for the conditional flags raised above
        boolean showPixWarning;
        // Read only when pix is selected, since pixWarningVisible ignores it otherwise; a missing
        // PaymentOption gives false.
        if ((dirtyFlags & 0x80000L) != 0L) {
            if (paymentOption != null) {
                showPixWarning = paymentOption.isShowPixWarning();
            } else {
                showPixWarning = false;
            }
        } else {
            showPixWarning = false;
        }
        // When recurrence is enabled or monthly is selected, creditCardSelected is derived again
        // from the current model's method LiveData, falling back to earlier values when there is
        // no model, so recurrenceCreditCard and monthlyCreditCard get a real value even in passes
        // where the 0xc012 section did not run, such as a recurrence change alone.
        if ((dirtyFlags & 0x220000L) != 0L) {
            LiveData<PaymentMethod> methodLiveData = paymentModel != null ? paymentModel.getSelectedPaymentMethod() : selectedMethodLiveData;
            updateLiveDataRegistration(4, methodLiveData);
            creditCardSelected = (methodLiveData != null ? methodLiveData.getValue() : selectedMethod) == PaymentMethod.CREDIT_CARD;
        }
        boolean payButtonAllowed;
        boolean showMonthlyOnly;
        // Params are fetched again here because this block can run on a payment model change
        // alone, when the 0xc001 section that normally fetches them did not run.
        if ((dirtyFlags & 0x1800000L) != 0L) {
            if (viewModel != null) {
                params = viewModel.getPaymentFragmentParams();
            }
            // shouldShowMonthlyOnly is read only for an editable donation value and
            // isPayButtonVisible only when a payment model exists; otherwise each is false.
            if ((dirtyFlags & 0x1000000L) != 0L && params != null) {
                showMonthlyOnly = params.shouldShowMonthlyOnly();
            } else {
                showMonthlyOnly = false;
            }
            if ((dirtyFlags & 0x800000L) != 0L && params != null) {
                payButtonAllowed = params.isPayButtonVisible();
            } else {
                payButtonAllowed = false;
            }
        } else {
            showMonthlyOnly = false;
            payButtonAllowed = false;
        }
        // Minimum reached is refreshed here for an enabled billet, because a pass driven by the
        // enabled-methods bit alone skips the 0xd000 block and would otherwise leave it false.
        if ((dirtyFlags & 0x8000000L) != 0L) {
            if (viewModel != null) {
                minimumReachedLiveData = viewModel.isMinimumAmountReached();
            }
            updateLiveDataRegistration(12, minimumReachedLiveData);
            minimumReached = ViewDataBinding.safeUnbox(minimumReachedLiveData != null ? minimumReachedLiveData.getValue() : minimumReachedValue);
        }
        // For example monthly with CREDIT_CARD selected gives true, while monthly with PIX
        // selected or unique with CREDIT_CARD selected gives false.
        long recurrenceBindFlags = dirtyFlags & 0xc212L;
        boolean monthlyCreditCard;
        if (recurrenceBindFlags != 0L && monthlySelected) {
            monthlyCreditCard = creditCardSelected;
        } else {
            monthlyCreditCard = false;
        }
        long methodBindFlags = dirtyFlags & 0xc012L;
        boolean recurrenceCreditCard;
        boolean pixWarningVisible;
        // pixOptionLayout needs both an enabled recurrence and credit card selected, and the pix
        // warning needs pix selected plus isShowPixWarning.
        if (methodBindFlags != 0L) {
            recurrenceCreditCard = recurrenceEnabled ? creditCardSelected : false;
            pixWarningVisible = !pixSelected ? false : showPixWarning;
        } else {
            recurrenceCreditCard = false;
            pixWarningVisible = false;
        }
        long paymentModelBindFlags = dirtyFlags & 0xc002L;
        boolean payButtonVisible;
        // The pay button is visible only with a payment model present and isPayButtonVisible true.
        if (paymentModelBindFlags != 0L) {
            payButtonVisible = !paymentModelNotNull ? false : payButtonAllowed;
        } else {
            payButtonVisible = false;
        }
        long paramsBindFlags = dirtyFlags & 0xc000L;
        boolean boletoContainerVisible;
        // boletoContainer shows when the donation value is read-only, or else when
        // shouldShowMonthlyOnly is true; read-only with monthly-only false still gives true.
        if (paramsBindFlags != 0L) {
            boletoContainerVisible = donationValueReadOnly ? true : showMonthlyOnly;
        } else {
            boletoContainerVisible = false;
        }
        long billetBindFlags = dirtyFlags & 0xd006L;
        boolean recurrenceLayoutVisible;
        // recurrenceLayout needs billet enabled and the minimum reached; either one false hides
        // it.
        if (billetBindFlags != 0L) {
            recurrenceLayoutVisible = billetEnabled ? minimumReached : false;
        } else {
            recurrenceLayoutVisible = false;
        }
        // These four views depend only on unobserved params values, so they change only on a new
        // view model or a full rebind.
        if (paramsBindFlags != 0L) {
            ViewExtensionsKt.setVisible(overlayView, showLoading);
            ViewExtensionsKt.setVisible(billetOptionLayout, billetInfoVisible);
            ViewExtensionsKt.setVisible(loadingOverlayView, showLoading);
            ViewExtensionsKt.setVisible(boletoContainer, boletoContainerVisible);
        }
        // Mask 0xc006 applies the method-count results; payButton is enabled here by anyMethod
        // while its visibility and label come from other sections.
        if ((0xc006L & dirtyFlags) != 0L) {
            ViewExtensionsKt.setVisible(contentLayout, noMethods);
            ViewExtensionsKt.setVisible(creditCardOptionLayout, creditCardEnabled);
            ViewExtensionsKt.setVisible(pixOptionLayout2, pixEnabled);
            ViewExtensionsKt.setVisible(recurrenceOptionOneLayout, creditCardEnabled);
            // billetEnabled is computed under the wider 0xd006 mask but applied here only under
            // 0xc006, so a change to minimum reached alone does not touch this layout.
            ViewExtensionsKt.setVisible(recurrenceOptionTwoLayout, billetEnabled);
            ViewExtensionsKt.setVisible(recurrenceOptionThreeLayout, pixEnabled);
            payButton.setEnabled(anyMethod);
            ViewExtensionsKt.setVisible(cardContainer, multipleMethods);
            ViewExtensionsKt.setVisible(cardOptionLayout, singleMethod);
        }
        if (billetBindFlags != 0L) {
            ViewExtensionsKt.setVisible(recurrenceLayout, recurrenceLayoutVisible);
        }
        // Listeners, icons, masks, watchers and radio texts never change, so they are set only on
        // a full rebind. The click positions are: backButtonImage 1, singleInstallmentRadio 2,
        // newCardRadio 3, boletoRadio 4, cardRadio 5, savedCardRadio 6, pixRadio 7, copyCodeButton
        // 8, applyCouponButton 9, confirmButton 10, removeCouponButton 11, flagIcon 12, cardIcon
        // 13, brandIcon 14, payButton 15, closeButtonImage 16 and installmentsButton 17.
        if ((0x8000L & dirtyFlags) != 0L) {
            backButtonImage.setOnClickListener(showDefineValueCallback);
            closeButtonImage.setOnClickListener(hideCardsLoadingCallback);
            payButton.setOnClickListener(clearAmountCallback);
            installmentsButton.setOnClickListener(secondHideCardsLoadingCallback);
            confirmButton.setOnClickListener(billetMethodCallback);
            // The three method buttons get fixed icons here; their selected state is set on later
            // passes in the method section below.
            ViewExtensionsKt.setIconRes(confirmButton, br.com.velrerix.xmission.R.drawable.ic_payment_billet);
            applyCouponButton.setOnClickListener(creditCardMethodCallback);
            ViewExtensionsKt.setIconRes(applyCouponButton, br.com.velrerix.xmission.R.drawable.ic_menu_card);
            removeCouponButton.setOnClickListener(pixMethodCallback);
            ViewExtensionsKt.setIconRes(removeCouponButton, br.com.velrerix.xmission.R.drawable.ic_pix);
            cardIcon.setOnClickListener(secondBilletMethodCallback);
            flagIcon.setOnClickListener(secondCreditCardMethodCallback);
            brandIcon.setOnClickListener(secondPixMethodCallback);
            // Both cpf inputs get the mask, and each text watcher's only callback is its inverse
            // listener, so every edit ends in one of the three onChange methods above.
            DonationFormViewUtilsKt.attachCpfMask(cardNumberInput, true);
            TextViewBindingAdapter.setTextWatcher(cardNumberInput, null, null, null, firstFieldCallback);
            DonationFormViewUtilsKt.attachCpfMask(cardHolderInput, true);
            TextViewBindingAdapter.setTextWatcher(cardHolderInput, null, null, null, secondFieldCallback);
            // installmentsDropdown gets a watcher but no mask; its edits go to selectedCardName.
            TextViewBindingAdapter.setTextWatcher(installmentsDropdown, null, null, null, thirdFieldCallback);
            copyCodeButton.setOnClickListener(showHintCallback);
            pixRadio.setOnClickListener(fourthDayCallback);
            // Each day radio's label is the getStrValue of the day its click sets, so pixRadio
            // shows FOURTH and sets FOURTH through position 7.
            TextViewBindingAdapter.setText(pixRadio, fourthDayText);
            boletoRadio.setOnClickListener(firstDayCallback);
            TextViewBindingAdapter.setText(boletoRadio, firstDayText);
            cardRadio.setOnClickListener(secondDayCallback);
            TextViewBindingAdapter.setText(cardRadio, secondDayText);
            savedCardRadio.setOnClickListener(thirdDayCallback);
            TextViewBindingAdapter.setText(savedCardRadio, thirdDayText);
            newCardRadio.setOnClickListener(monthlyRecurrenceCallback);
            singleInstallmentRadio.setOnClickListener(uniqueRecurrenceCallback);
        }
        if (paymentModelBindFlags != 0L) {
            // pixDescriptionText shows the payment option's price as text; a null price clears it.
            ViewExtensionsKt.setVisible(payButton, payButtonVisible);
            TextViewBindingAdapter.setText(pixDescriptionText, priceText);
        }
        // For example a count of 3 picks the installments label, while 1, 0 or null picks the
        // plain pay label.
        if ((dirtyFlags & 0xc400L) != 0L) {
            // The label, by whether the option is paid in installments (the count is not a text).
            ViewExtensionsKt.setTextRes(payButton, installmentCount != null && installmentCount > 1 ? br.com.velrerix.xmission.R.string.payment_pay_in_installments_button : br.com.velrerix.xmission.R.string.payment_pay_button);
        }
        // Each method drives one button and one icon: confirmButton and cardIcon follow billet,
        // applyCouponButton and flagIcon follow credit card, and removeCouponButton and brandIcon
        // follow pix.
        if (methodBindFlags != 0L) {
            // billingLayout follows billet selection, summaryLayout pix and installmentsLayout
            // credit card; with no method selected all three are hidden.
            ViewExtensionsKt.setVisible(billingLayout, billetSelected);
            ViewExtensionsKt.setVisible(summaryLayout, pixSelected);
            ViewExtensionsKt.setSelected(confirmButton, billetSelected);
            ViewExtensionsKt.setSelected(applyCouponButton, creditCardSelected);
            ViewExtensionsKt.setSelected(removeCouponButton, pixSelected);
            ViewExtensionsKt.setSelected(cardIcon, billetSelected);
            ViewExtensionsKt.setSelected(flagIcon, creditCardSelected);
            ViewExtensionsKt.setSelected(brandIcon, pixSelected);
            ViewExtensionsKt.setVisible(installmentsLayout, creditCardSelected);
            ViewExtensionsKt.setVisible(pixContainer, pixWarningVisible);
            // pixOptionLayout uses recurrenceCreditCard, so it stays hidden whenever the
            // PaymentOption has recurrence disabled, whatever method is selected.
            ViewExtensionsKt.setVisible(pixOptionLayout, recurrenceCreditCard);
        }
        if ((dirtyFlags & 0xd000L) != 0L) {
            // Mask 0xd000 covers minimum changes, a new view model and a full rebind; whether
            // billet is enabled does not matter here.
            ViewExtensionsKt.setActive(confirmButton, minimumReached);
        }
        if ((dirtyFlags & 0xc102L) != 0L) {
            // Shows the billet cpf; edits travel back through firstFieldCallback.
            TextViewBindingAdapter.setText(cardNumberInput, billetCpf);
        }
        if ((0xc082L & dirtyFlags) != 0L) {
            // Shows the pix cpf; edits travel back through secondFieldCallback.
            TextViewBindingAdapter.setText(cardHolderInput, pixCpf);
        }
        if ((0xe002L & dirtyFlags) != 0L) {
            // The billet and pix entries become helper texts on expiryLayout and cvvLayout, and
            // the credit card entry becomes errorText's text, each a null when its key is missing.
            ViewExtensionsKt.setHelperTextRes(expiryLayout, billetAmount);
            ViewExtensionsKt.setHelperTextRes(cvvLayout, pixAmount);
            ViewExtensionsKt.setVisible(errorText, creditCardAmountNotNull);
            ViewExtensionsKt.setTextRes(errorText, creditCardAmount);
        }
        if ((0xc022L & dirtyFlags) != 0L) {
            // Shows selectedCardName; thirdFieldCallback writes edits back to the same field.
            TextViewBindingAdapter.setText(installmentsDropdown, selectedCardName);
        }
        if ((dirtyFlags & 0xc800L) != 0L) {
            // The offset integer goes straight into setVisibility for both views, so it has to be
            // one of View's visibility constants; the default 0 is VISIBLE.
            installmentsLabel.setVisibility(recurrenceOffset);
            documentLayout.setVisibility(recurrenceOffset);
        }
        if ((0xc00aL & dirtyFlags) != 0L) {
            // A null list, from a missing strategy or an empty LiveData, is passed to setItems
            // unchanged.
            ViewExtensionsKt.setItems(itemsRecyclerView, creditCards);
        }
        if (recurrenceBindFlags != 0L) {
            // Shown only for a monthly recurrence while credit card is selected.
            ViewExtensionsKt.setVisible(boletoOptionLayout, monthlyCreditCard);
        }
        if ((0xc042L & dirtyFlags) != 0L) {
            // Each day radio is selected when the recurrence day equals the day on its label.
            ViewExtensionsKt.setSelected(pixRadio, fourthDaySelected);
            ViewExtensionsKt.setSelected(boletoRadio, firstDaySelected);
            ViewExtensionsKt.setSelected(cardRadio, secondDaySelected);
            ViewExtensionsKt.setSelected(savedCardRadio, thirdDaySelected);
        }
        if ((0xc202L & dirtyFlags) != 0L) {
            // newCardRadio tracks MONTHLY and singleInstallmentRadio UNIQUE, the recurrences their
            // clicks set through positions 3 and 2.
            ViewExtensionsKt.setSelected(newCardRadio, monthlySelected);
            ViewExtensionsKt.setSelected(singleInstallmentRadio, uniqueSelected);
        }
        if ((dirtyFlags & 0xc001L) != 0L) {
            // Shows the donation type's name, or clears the text when the params, their LiveData
            // or its value is null.
            TextViewBindingAdapter.setText(cardOptionText, donationTypeName);
        }
    }

    @Override
    public final void onPositionClick(int position, View view) {
        switch(position) {
            // Position 1, from backButtonImage.
            case 1: {
                PaymentViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.showDefineValue();
                }
                break;
            }
            // Positions 2 and 3, from singleInstallmentRadio and newCardRadio, set UNIQUE and
            // MONTHLY; the radios then reflect the recurrence LiveData observed under id 9, not
            // the click itself.
            case 2: {
                PaymentViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {





                    viewModel.selectRecurrence(br.com.velrerix.presentation.paymentnew.model.Recurrence.UNIQUE);
                }
                break;
            }
            case 3: {

                PaymentViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {





                    viewModel.selectRecurrence(br.com.velrerix.presentation.paymentnew.model.Recurrence.MONTHLY);
                }
                break;
            }
            // Positions 4 to 7 set FIRST, SECOND, THIRD and FOURTH on the credit card strategy
            // directly, walking viewModel, paymentModel, its value and creditCardStrategy; a null
            // anywhere makes the click do nothing.
            case 4: {
                PaymentViewModel viewModel = mViewModel;
                // localize variables for thread safety
                // viewModel.paymentModel.value.creditCardStrategy != null
                boolean viewModelPaymentModelValueCreditCardStrategyJavaLangObjectNull = false;
                // viewModel.paymentModel.value.creditCardStrategy
                CreditCardPaymentStrategy viewModelPaymentModelValueCreditCardStrategy = null;
                // viewModel.paymentModel
                androidx.lifecycle.LiveData<br.com.velrerix.presentation.paymentnew.model.PaymentModelItem> viewModelPaymentModel = null;
                // viewModel.paymentModel != null
                boolean viewModelPaymentModelJavaLangObjectNull = false;
                // viewModel.paymentModel.value
                br.com.velrerix.presentation.paymentnew.model.PaymentModelItem viewModelPaymentModelValue = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.paymentModel.value != null
                boolean viewModelPaymentModelValueJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModelPaymentModel = viewModel.getPaymentModel();

                    viewModelPaymentModelJavaLangObjectNull = (viewModelPaymentModel) != (null);
                    if (viewModelPaymentModelJavaLangObjectNull) {


                        viewModelPaymentModelValue = viewModelPaymentModel.getValue();

                        viewModelPaymentModelValueJavaLangObjectNull = (viewModelPaymentModelValue) != (null);
                        if (viewModelPaymentModelValueJavaLangObjectNull) {


                            viewModelPaymentModelValueCreditCardStrategy = viewModelPaymentModelValue.getCreditCardStrategy();

                            viewModelPaymentModelValueCreditCardStrategyJavaLangObjectNull = (viewModelPaymentModelValueCreditCardStrategy) != (null);
                            if (viewModelPaymentModelValueCreditCardStrategyJavaLangObjectNull) {



                                // The day radios are selected from the recurrence day LiveData
                                // observed under id 6, so this call shows on screen only through
                                // that source.
                                viewModelPaymentModelValueCreditCardStrategy.setRecurrenceDay(br.com.velrerix.presentation.paymentnew.model.RecurrenceDay.FIRST);
                            }
                        }
                    }
                }
                break;
            }
            // Position 5, from cardRadio.
            case 5: {
                PaymentViewModel viewModel = mViewModel;
                // localize variables for thread safety
                // viewModel.paymentModel.value.creditCardStrategy != null
                boolean viewModelPaymentModelValueCreditCardStrategyJavaLangObjectNull = false;
                // viewModel.paymentModel.value.creditCardStrategy
                CreditCardPaymentStrategy viewModelPaymentModelValueCreditCardStrategy = null;
                // viewModel.paymentModel
                androidx.lifecycle.LiveData<br.com.velrerix.presentation.paymentnew.model.PaymentModelItem> viewModelPaymentModel = null;
                // viewModel.paymentModel != null
                boolean viewModelPaymentModelJavaLangObjectNull = false;
                // viewModel.paymentModel.value
                br.com.velrerix.presentation.paymentnew.model.PaymentModelItem viewModelPaymentModelValue = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.paymentModel.value != null
                boolean viewModelPaymentModelValueJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModelPaymentModel = viewModel.getPaymentModel();

                    viewModelPaymentModelJavaLangObjectNull = (viewModelPaymentModel) != (null);
                    if (viewModelPaymentModelJavaLangObjectNull) {


                        viewModelPaymentModelValue = viewModelPaymentModel.getValue();

                        viewModelPaymentModelValueJavaLangObjectNull = (viewModelPaymentModelValue) != (null);
                        if (viewModelPaymentModelValueJavaLangObjectNull) {


                            viewModelPaymentModelValueCreditCardStrategy = viewModelPaymentModelValue.getCreditCardStrategy();

                            viewModelPaymentModelValueCreditCardStrategyJavaLangObjectNull = (viewModelPaymentModelValueCreditCardStrategy) != (null);
                            if (viewModelPaymentModelValueCreditCardStrategyJavaLangObjectNull) {



                                viewModelPaymentModelValueCreditCardStrategy.setRecurrenceDay(br.com.velrerix.presentation.paymentnew.model.RecurrenceDay.SECOND);
                            }
                        }
                    }
                }
                break;
            }
            // Position 6, from savedCardRadio.
            case 6: {
                PaymentViewModel viewModel = mViewModel;
                // localize variables for thread safety
                // viewModel.paymentModel.value.creditCardStrategy != null
                boolean viewModelPaymentModelValueCreditCardStrategyJavaLangObjectNull = false;
                // viewModel.paymentModel.value.creditCardStrategy
                CreditCardPaymentStrategy viewModelPaymentModelValueCreditCardStrategy = null;
                // viewModel.paymentModel
                androidx.lifecycle.LiveData<br.com.velrerix.presentation.paymentnew.model.PaymentModelItem> viewModelPaymentModel = null;
                // viewModel.paymentModel != null
                boolean viewModelPaymentModelJavaLangObjectNull = false;
                // viewModel.paymentModel.value
                br.com.velrerix.presentation.paymentnew.model.PaymentModelItem viewModelPaymentModelValue = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.paymentModel.value != null
                boolean viewModelPaymentModelValueJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModelPaymentModel = viewModel.getPaymentModel();

                    viewModelPaymentModelJavaLangObjectNull = (viewModelPaymentModel) != (null);
                    if (viewModelPaymentModelJavaLangObjectNull) {


                        viewModelPaymentModelValue = viewModelPaymentModel.getValue();

                        viewModelPaymentModelValueJavaLangObjectNull = (viewModelPaymentModelValue) != (null);
                        if (viewModelPaymentModelValueJavaLangObjectNull) {


                            viewModelPaymentModelValueCreditCardStrategy = viewModelPaymentModelValue.getCreditCardStrategy();

                            viewModelPaymentModelValueCreditCardStrategyJavaLangObjectNull = (viewModelPaymentModelValueCreditCardStrategy) != (null);
                            if (viewModelPaymentModelValueCreditCardStrategyJavaLangObjectNull) {



                                viewModelPaymentModelValueCreditCardStrategy.setRecurrenceDay(br.com.velrerix.presentation.paymentnew.model.RecurrenceDay.THIRD);
                            }
                        }
                    }
                }
                break;
            }
            // Position 7, from pixRadio.
            case 7: {
                PaymentViewModel viewModel = mViewModel;
                // localize variables for thread safety
                // viewModel.paymentModel.value.creditCardStrategy != null
                boolean viewModelPaymentModelValueCreditCardStrategyJavaLangObjectNull = false;
                // viewModel.paymentModel.value.creditCardStrategy
                CreditCardPaymentStrategy viewModelPaymentModelValueCreditCardStrategy = null;
                // viewModel.paymentModel
                androidx.lifecycle.LiveData<br.com.velrerix.presentation.paymentnew.model.PaymentModelItem> viewModelPaymentModel = null;
                // viewModel.paymentModel != null
                boolean viewModelPaymentModelJavaLangObjectNull = false;
                // viewModel.paymentModel.value
                br.com.velrerix.presentation.paymentnew.model.PaymentModelItem viewModelPaymentModelValue = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.paymentModel.value != null
                boolean viewModelPaymentModelValueJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModelPaymentModel = viewModel.getPaymentModel();

                    viewModelPaymentModelJavaLangObjectNull = (viewModelPaymentModel) != (null);
                    if (viewModelPaymentModelJavaLangObjectNull) {


                        viewModelPaymentModelValue = viewModelPaymentModel.getValue();

                        viewModelPaymentModelValueJavaLangObjectNull = (viewModelPaymentModelValue) != (null);
                        if (viewModelPaymentModelValueJavaLangObjectNull) {


                            viewModelPaymentModelValueCreditCardStrategy = viewModelPaymentModelValue.getCreditCardStrategy();

                            viewModelPaymentModelValueCreditCardStrategyJavaLangObjectNull = (viewModelPaymentModelValueCreditCardStrategy) != (null);
                            if (viewModelPaymentModelValueCreditCardStrategyJavaLangObjectNull) {



                                viewModelPaymentModelValueCreditCardStrategy.setRecurrenceDay(br.com.velrerix.presentation.paymentnew.model.RecurrenceDay.FOURTH);
                            }
                        }
                    }
                }
                break;
            }
            // Position 8, from copyCodeButton.
            case 8: {
                PaymentViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.showHint();
                }
                break;
            }
            // Positions 9 and 12, from applyCouponButton and flagIcon, both select CREDIT_CARD;
            // the button and icon take their selected state from the selected-method LiveData, id
            // 4, rather than from the click.
            case 9: {
                PaymentViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {





                    viewModel.selectPaymentMethod(br.com.velrerix.domain.model.paymentnew.PaymentMethod.CREDIT_CARD);
                }
                break;
            }
            // Positions 10 and 13, from confirmButton and cardIcon, both select BILLET.
            case 10: {
                PaymentViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {





                    viewModel.selectPaymentMethod(br.com.velrerix.domain.model.paymentnew.PaymentMethod.BILLET);
                }
                break;
            }
            // Positions 11 and 14, from removeCouponButton and brandIcon, both select PIX.
            case 11: {
                PaymentViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {





                    viewModel.selectPaymentMethod(br.com.velrerix.domain.model.paymentnew.PaymentMethod.PIX);
                }
                break;
            }
            // Same action as position 9, reached from flagIcon.
            case 12: {
                PaymentViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {





                    viewModel.selectPaymentMethod(br.com.velrerix.domain.model.paymentnew.PaymentMethod.CREDIT_CARD);
                }
                break;
            }
            // Same action as position 10, reached from cardIcon.
            case 13: {
                PaymentViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {





                    viewModel.selectPaymentMethod(br.com.velrerix.domain.model.paymentnew.PaymentMethod.BILLET);
                }
                break;
            }
            // Same action as position 11, reached from brandIcon.
            case 14: {
                PaymentViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {





                    viewModel.selectPaymentMethod(br.com.velrerix.domain.model.paymentnew.PaymentMethod.PIX);
                }
                break;
            }
            // Position 15, from payButton, which is enabled only while the enabled-methods map has
            // at least one entry.
            case 15: {
                PaymentViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.clearAmount();
                }
                break;
            }
            // Position 16, from closeButtonImage.
            case 16: {
                PaymentViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.hideCardsLoading();
                }
                break;
            }
            // Position 17, from installmentsButton, runs the same hideCardsLoading as position 16.
            case 17: {
                PaymentViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.hideCardsLoading();
                }
                break;
            }
        }
    }
}
