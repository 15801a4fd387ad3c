/*
 * Holds a button, a label and a container, plus two bindable variables: a String text and a
 * RetryClickListener stored as mPaymentMethod. Both reach the views only through abstract setters
 * that the concrete subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.binding.RetryClickListener;

import com.google.android.material.button.MaterialButton;

public abstract class PaymentMethodSelectorBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout container;

  /**
   * Null until setText stores a value through the subclass.
   */
  @Bindable
  public String mText;

  /**
   * Typed RetryClickListener, so setPaymentMethod accepts that listener type or null.
   */
  @Bindable
  public RetryClickListener mPaymentMethod;

  public PaymentMethodSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button, TextView label, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.label = label;
    this.container = container;
  }

  /**
   * The annotation permits null; the subclass decides what an absent text shows.
   */
  public abstract void setText(@Nullable String text);

  public abstract void setPaymentMethod(@Nullable RetryClickListener paymentMethod);
}
