/*
 * Collects typed references to the payment screen's views: the payment-type radio group with its
 * pix, boleto and card options, the card form and its inputs, the installment controls, the coupon
 * and summary section, the action buttons and an error text. The constructor copies each argument
 * into the public final field of the same name. The only other member, the abstract setViewModel,
 * is where a concrete subclass receives the PaymentViewModel. No inflate helper is declared here,
 * so an instance comes from that subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import br.com.velrerix.presentation.base.components.CreditCardView;
import br.com.velrerix.presentation.paymentnew.fragments.PaymentViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Every field is public and final, so callers can read the views directly but cannot replace one
 * after construction.
 */
public abstract class PaymentFragmentBinding extends ViewDataBinding {
  public final MaterialButton payButton;

  public final LinearLayout paymentMethodsLayout;

  public final NestedScrollView scrollView;

  public final MaterialButton installmentsButton;

  public final MaterialButton cancelButton;

  public final LinearLayout cardFormLayout;

  public final CreditCardView creditCardView;

  public final LinearLayoutCompat billingLayout;

  public final LinearLayoutCompat summaryLayout;

  public final TextView totalText;

  public final TextView subtotalText;

  public final MaterialButton confirmButton;

  public final MaterialButton applyCouponButton;

  public final MaterialButton removeCouponButton;

  public final AppCompatImageView cardIcon;

  public final AppCompatImageView flagIcon;

  public final AppCompatImageView brandIcon;

  /**
   * The card number and holder are held as TextInputEditText fields. Expiry, cvv and document are
   * held only as their TextInputLayout containers, so their text is reached through the layout's
   * edit text.
   */
  public final TextInputEditText cardNumberInput;

  public final TextInputEditText cardHolderInput;

  public final TextInputLayout expiryLayout;

  public final TextInputLayout cvvLayout;

  public final LinearLayoutCompat installmentsLayout;

  public final AutoCompleteTextView installmentsDropdown;

  public final TextView installmentsLabel;

  public final TextInputLayout documentLayout;

  public final TextView documentLabel;

  public final RecyclerView itemsRecyclerView;

  public final AppCompatImageView helpIcon;

  /**
   * pixContainer, boletoContainer and cardContainer are fields separate from pixOptionLayout,
   * boletoOptionLayout and cardOptionLayout, so each payment type has two distinct layouts in this
   * binding.
   */
  public final ConstraintLayout pixContainer;

  public final TextView pixTitleText;

  public final TextView pixDescriptionText;

  public final ConstraintLayout boletoContainer;

  public final TextView boletoTitleText;

  public final ConstraintLayout cardContainer;

  public final AppCompatTextView cardTitleText;

  public final MaterialButton copyCodeButton;

  public final ConstraintLayout pixOptionLayout;

  public final ConstraintLayout boletoOptionLayout;

  public final RadioButton pixRadio;

  public final TextView pixLabel;

  public final RadioButton boletoRadio;

  /**
   * paymentTypeGroup and installmentGroup are separate RadioGroup instances, so a check in one
   * group does not clear a check in the other.
   */
  public final RadioGroup paymentTypeGroup;

  public final RadioButton cardRadio;

  public final RadioButton savedCardRadio;

  public final TextView savedCardLabel;

  public final RadioButton newCardRadio;

  public final RadioGroup installmentGroup;

  public final RadioButton singleInstallmentRadio;

  public final ConstraintLayout cardOptionLayout;

  public final TextView cardOptionText;

  public final AppCompatTextView cardHintText;

  public final TextView expiryText;

  public final TextView cvvText;

  public final AppCompatTextView errorText;

  /**
   * Holds the view model last given to setViewModel; it is null until that setter runs, and
   * the layout expressions read their values from it.
   */
  public PaymentViewModel mViewModel;

  /**
   * The parameter list must stay in step with the layout's views. There are seven MaterialButton
   * and six RadioButton parameters, among other repeated types, so a swapped argument compiles yet
   * wires the wrong view to a field.
   */
  public PaymentFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton payButton, LinearLayout paymentMethodsLayout, NestedScrollView scrollView,
      MaterialButton installmentsButton, MaterialButton cancelButton, LinearLayout cardFormLayout,
      CreditCardView creditCardView, LinearLayoutCompat billingLayout,
      LinearLayoutCompat summaryLayout, TextView totalText, TextView subtotalText,
      MaterialButton confirmButton, MaterialButton applyCouponButton,
      MaterialButton removeCouponButton, AppCompatImageView cardIcon, AppCompatImageView flagIcon,
      AppCompatImageView brandIcon, TextInputEditText cardNumberInput,
      TextInputEditText cardHolderInput, TextInputLayout expiryLayout, TextInputLayout cvvLayout,
      LinearLayoutCompat installmentsLayout, AutoCompleteTextView installmentsDropdown,
      TextView installmentsLabel, TextInputLayout documentLayout, TextView documentLabel,
      RecyclerView itemsRecyclerView, AppCompatImageView helpIcon,
      ConstraintLayout pixContainer, TextView pixTitleText, TextView pixDescriptionText,
      ConstraintLayout boletoContainer, TextView boletoTitleText, ConstraintLayout cardContainer,
      AppCompatTextView cardTitleText, MaterialButton copyCodeButton,
      ConstraintLayout pixOptionLayout, ConstraintLayout boletoOptionLayout, RadioButton pixRadio,
      TextView pixLabel, RadioButton boletoRadio, RadioGroup paymentTypeGroup,
      RadioButton cardRadio, RadioButton savedCardRadio, TextView savedCardLabel,
      RadioButton newCardRadio, RadioGroup installmentGroup, RadioButton singleInstallmentRadio,
      ConstraintLayout cardOptionLayout, TextView cardOptionText, AppCompatTextView cardHintText,
      TextView expiryText, TextView cvvText, AppCompatTextView errorText) {
    // The local field count goes to ViewDataBinding before any view is stored. No argument is
    // checked for null, so a missing view shows up only when a caller uses its field.
    super(_bindingComponent, _root, _localFieldCount);
    this.payButton = payButton;
    this.paymentMethodsLayout = paymentMethodsLayout;
    this.scrollView = scrollView;
    this.installmentsButton = installmentsButton;
    this.cancelButton = cancelButton;
    this.cardFormLayout = cardFormLayout;
    this.creditCardView = creditCardView;
    this.billingLayout = billingLayout;
    this.summaryLayout = summaryLayout;
    this.totalText = totalText;
    this.subtotalText = subtotalText;
    this.confirmButton = confirmButton;
    this.applyCouponButton = applyCouponButton;
    this.removeCouponButton = removeCouponButton;
    this.cardIcon = cardIcon;
    this.flagIcon = flagIcon;
    this.brandIcon = brandIcon;
    this.cardNumberInput = cardNumberInput;
    this.cardHolderInput = cardHolderInput;
    this.expiryLayout = expiryLayout;
    this.cvvLayout = cvvLayout;
    this.installmentsLayout = installmentsLayout;
    this.installmentsDropdown = installmentsDropdown;
    this.installmentsLabel = installmentsLabel;
    this.documentLayout = documentLayout;
    this.documentLabel = documentLabel;
    this.itemsRecyclerView = itemsRecyclerView;
    this.helpIcon = helpIcon;
    this.pixContainer = pixContainer;
    this.pixTitleText = pixTitleText;
    this.pixDescriptionText = pixDescriptionText;
    this.boletoContainer = boletoContainer;
    this.boletoTitleText = boletoTitleText;
    this.cardContainer = cardContainer;
    this.cardTitleText = cardTitleText;
    this.copyCodeButton = copyCodeButton;
    this.pixOptionLayout = pixOptionLayout;
    this.boletoOptionLayout = boletoOptionLayout;
    this.pixRadio = pixRadio;
    this.pixLabel = pixLabel;
    this.boletoRadio = boletoRadio;
    this.paymentTypeGroup = paymentTypeGroup;
    this.cardRadio = cardRadio;
    this.savedCardRadio = savedCardRadio;
    this.savedCardLabel = savedCardLabel;
    this.newCardRadio = newCardRadio;
    this.installmentGroup = installmentGroup;
    this.singleInstallmentRadio = singleInstallmentRadio;
    this.cardOptionLayout = cardOptionLayout;
    this.cardOptionText = cardOptionText;
    this.cardHintText = cardHintText;
    this.expiryText = expiryText;
    this.cvvText = cvvText;
    // After this line every field is set, and none can be reassigned later because all are final.
    this.errorText = errorText;
  }

  /**
   * Abstract here, so the concrete subclass decides how the value reaches mViewModel and which
   * views refresh.
   */
  public abstract void setViewModel(PaymentViewModel viewModel);
}
