/*
 * References the views of a payment summary layout: three buttons, an icon, several text views and
 * a container. It carries a PaymentViewModel slot assigned through the abstract
 * setPaymentViewModel. No inflate helper is declared, so creation goes through data binding's
 * general entry points.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.presentation.paymentnew.fragments.PaymentViewModel;

import com.google.android.material.button.MaterialButton;

public abstract class PaymentSummaryBinding extends ViewDataBinding {
  public final MaterialButton paymentConfirmButton;

  public final TextView paymentTitle;

  public final TextView paymentSubtitle;

  public final TextView paymentAmount;

  /**
   * Click listeners for these buttons are attached by callers, not by this binding.
   */
  public final MaterialButton paymentCopyButton;

  public final AppCompatImageView paymentIcon;

  public final TextView paymentLabel;

  public final TextView paymentDetail;

  public final TextView paymentStatus;

  public final MaterialButton paymentCancelButton;

  public final LinearLayout paymentContainer;

  public PaymentViewModel mPaymentViewModel;

  /**
   * Each argument fills the same-named field in order; with several TextView parameters in a row,
   * a swapped pair compiles and binds the wrong text.
   */
  public PaymentSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton paymentConfirmButton, TextView paymentTitle, TextView paymentSubtitle,
      TextView paymentAmount, MaterialButton paymentCopyButton, AppCompatImageView paymentIcon,
      TextView paymentLabel, TextView paymentDetail, TextView paymentStatus,
      MaterialButton paymentCancelButton, LinearLayout paymentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.paymentConfirmButton = paymentConfirmButton;
    this.paymentTitle = paymentTitle;
    this.paymentSubtitle = paymentSubtitle;
    this.paymentAmount = paymentAmount;
    this.paymentCopyButton = paymentCopyButton;
    this.paymentIcon = paymentIcon;
    this.paymentLabel = paymentLabel;
    this.paymentDetail = paymentDetail;
    this.paymentStatus = paymentStatus;
    this.paymentCancelButton = paymentCancelButton;
    this.paymentContainer = paymentContainer;
  }

  /**
   * Abstract; the concrete binding defines how the model reaches the views.
   */
  public abstract void setPaymentViewModel(PaymentViewModel paymentViewModel);
}
