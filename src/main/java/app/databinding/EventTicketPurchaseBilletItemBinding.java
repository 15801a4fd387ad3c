/*
 * Exposes the views of a billet transaction item in the event ticket purchase flow: icon, status,
 * amount, due date, title, subtitle, and a copy button in its own container. It also holds the
 * EventTransactionModel it shows. The inflate methods build it detached from any parent, and
 * getViewModel returns whatever model is stored in mViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.presentation.event.model.EventTransactionModel;
import br.com.velrerix.xmission.R;

import com.google.android.material.button.MaterialButton;

public abstract class EventTicketPurchaseBilletItemBinding extends ViewDataBinding {

  public final AppCompatImageView iconView;
  public final FrameLayout buttonContainer;
  public final TextView statusView;
  public final MaterialButton copyButton;
  public final TextView amountView;
  public final TextView dueDateView;
  public final LinearLayout infoLayout;
  public final TextView titleView;
  public final TextView subtitleView;

  /**
   * getViewModel reads this field; it stays null until a model is assigned, so callers must allow
   * null.
   */
  public EventTransactionModel mViewModel;

  public EventTicketPurchaseBilletItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView iconView, FrameLayout buttonContainer,
      TextView statusView, MaterialButton copyButton, TextView amountView, TextView dueDateView,
      LinearLayout infoLayout, TextView titleView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.buttonContainer = buttonContainer;
    this.statusView = statusView;
    this.copyButton = copyButton;
    this.amountView = amountView;
    this.dueDateView = dueDateView;
    this.infoLayout = infoLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public abstract void setViewModel(EventTransactionModel viewModel);

  /**
   * Fills in DataBindingUtil's default component; use the overload with an explicit component only
   * when a different one is needed.
   */
  public static EventTicketPurchaseBilletItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EventTicketPurchaseBilletItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // The parent is null and nothing is attached, so the caller must add the returned root to its
    // own container.
    return (EventTicketPurchaseBilletItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.event_ticket_purchase_billet_item, null, false, component);
  }

  public EventTransactionModel getViewModel() {
    return mViewModel;
  }
}
