/*
 * Binding for one ticket row that exposes no view fields, only a bindable TicketQuantityModel, so
 * what the row shows is driven by the model through the concrete subclass. The three-argument
 * inflate forwards the default binding component to the four-argument one, which inflates
 * event_ticket_purchase_ticket_payment_item through ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.presentation.event.model.TicketQuantityModel;
import br.com.velrerix.xmission.R;

public abstract class EventTicketPurchaseItemBinding extends ViewDataBinding {
  @Bindable
  public TicketQuantityModel mTicket;

  /**
   * No views are passed in, so code outside the layout can reach the row only through getRoot().
   */
  public EventTicketPurchaseItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Null is accepted by the annotation; the subclass handles it.
   */
  public abstract void setTicket(@Nullable TicketQuantityModel ticket);

  @NonNull
  public static EventTicketPurchaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EventTicketPurchaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource used here is event_ticket_purchase_ticket_payment_item. The concrete
    // subclass binds the views of that layout.
    return ViewDataBinding.<EventTicketPurchaseItemBinding>inflateInternal(inflater, R.layout.event_ticket_purchase_ticket_payment_item, root, attachToRoot, component);
  }
}
