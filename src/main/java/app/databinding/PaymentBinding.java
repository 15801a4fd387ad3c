/*
 * Abstract binding for the payment layout that stores its pay and cancel buttons, amount and
 * status texts, and container. The PaymentViewModel assignment is left to a subclass's
 * setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import br.com.velrerix.presentation.paymentnew.fragments.PaymentViewModel;

import com.google.android.material.button.MaterialButton;

public abstract class PaymentBinding extends ViewDataBinding {
  public final MaterialButton payButton;

  public final TextView amountText;

  public final TextView statusText;

  public final MaterialButton cancelButton;

  public final LinearLayout container;

  /**
   * Starts null; this class never assigns it.
   */
  public PaymentViewModel mViewModel;

  public PaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton payButton, TextView amountText, TextView statusText,
      MaterialButton cancelButton, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.payButton = payButton;
    this.amountText = amountText;
    this.statusText = statusText;
    this.cancelButton = cancelButton;
    this.container = container;
  }

  /**
   * Implemented by a subclass, which decides how the view model reaches the views.
   */
  public abstract void setViewModel(PaymentViewModel viewModel);

}
