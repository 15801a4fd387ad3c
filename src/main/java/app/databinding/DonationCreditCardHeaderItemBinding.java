/*
 * Typed view references for a header card holding an icon and a label. There is no bindable
 * variable, so callers set content on the views directly. The short inflate adds the default
 * binding component and defers to the full one, which inflates donation_credit_card_header_item
 * through ViewDataBinding.inflateInternal and returns the concrete binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.xmission.R;

import com.google.android.material.card.MaterialCardView;

public abstract class DonationCreditCardHeaderItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  /**
   * Called by the concrete subclass after inflation. The fields are final, so they point at the
   * same views for the binding's whole life.
   */
  public DonationCreditCardHeaderItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView card, ImageView icon, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.icon = icon;
    this.label = label;
  }

  @NonNull
  public static DonationCreditCardHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none has been registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DonationCreditCardHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding, not the view; the item's root view is reached through getRoot().
    return ViewDataBinding.<DonationCreditCardHeaderItemBinding>inflateInternal(inflater, R.layout.donation_credit_card_header_item, root, attachToRoot, component);
  }
}
