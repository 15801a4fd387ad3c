/*
 * Holds typed references to the views of a credit card list item together with the CreditCardModel
 * they show. Callers create it through the static inflate methods, and data reaches it through
 * setCardModel, which the concrete subclass implements.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.presentation.paymentnew.model.CreditCardModel;
import br.com.velrerix.xmission.R;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;

public abstract class CreditCardItemBinding extends ViewDataBinding {
  public final TextView brandName;

  public final MaterialCardView cardView;

  public final AppCompatImageView brandIcon;

  public final TextView cardNumber;

  public final AppCompatImageView checkIcon;

  public final MaterialRadioButton radioButton;

  /**
   * Field for the bound CreditCardModel; the constructor does not set it, so it starts null.
   */
  public CreditCardModel mCardModel;

  public CreditCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView brandName, MaterialCardView cardView, AppCompatImageView brandIcon,
      TextView cardNumber, AppCompatImageView checkIcon, MaterialRadioButton radioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brandName = brandName;
    this.cardView = cardView;
    this.brandIcon = brandIcon;
    this.cardNumber = cardNumber;
    this.checkIcon = checkIcon;
    this.radioButton = radioButton;
  }

  /**
   * Abstract, so the concrete subclass decides how the card model reaches the views.
   */
  public abstract void setCardModel(CreditCardModel cardModel);

  public static CreditCardItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the data binding default component, so callers without a custom DataBindingComponent
    // can use this three-argument form.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreditCardItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates paymentnew_credit_card_item; with attachToRoot true the result is added to root,
    // otherwise root only supplies layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.paymentnew_credit_card_item, root, attachToRoot, component);
  }
}
