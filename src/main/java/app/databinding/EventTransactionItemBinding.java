/*
 * Fills one transaction row from an EventTransactionListModel and routes its two buttons to that
 * model. setItem stores the model, marks bit 0x1 and requests a rebind. executeBindings sets the
 * texts and the visibility of the payment line and both buttons from the model's own checks. It
 * then observes the model's ticket-list LiveData as local field 0 and passes its value to the
 * ticket list. A new ticket list arrives through onFieldChange, which marks bit 0x4 and triggers
 * the same pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.List;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.ViewExtensionsKt;
import br.com.velrerix.presentation.event.model.EventTicketModel;
import br.com.velrerix.presentation.event.model.EventTransactionListModel;
import br.com.velrerix.xmission.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for event_transaction_item (My tickets): one transaction with its event, place, price,
 * payment method and status, the button that copies the Pix key or boleto digits, the cancel
 * button (free transactions of events not yet past) and its tickets.
 */
public class EventTransactionItemBinding extends ViewDataBinding {

  /**
   * Slots 1 to 8 match the casts in the constructor; slot 0 is the root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.event_transaction_item_title, 1);
    sViewsWithIds.put(R.id.event_transaction_item_date, 2);
    sViewsWithIds.put(R.id.event_transaction_item_local, 3);
    sViewsWithIds.put(R.id.event_transaction_item_price, 4);
    sViewsWithIds.put(R.id.event_transaction_item_payment, 5);
    sViewsWithIds.put(R.id.event_transaction_item_copy_button, 6);
    sViewsWithIds.put(R.id.event_transaction_item_cancel_button, 7);
    sViewsWithIds.put(R.id.event_transaction_item_tickets, 8);
  }

  @NonNull private final TextView titleView;
  @NonNull private final TextView dateView;
  @NonNull private final TextView localView;
  @NonNull private final TextView priceView;
  @NonNull private final TextView paymentView;
  @NonNull private final MaterialButton copyButton;
  @NonNull private final MaterialButton cancelButton;
  @NonNull public final RecyclerView ticketsRecycler;
  /**
   * Read by both click listeners at click time and by executeBindings. While it is null, the
   * buttons do nothing.
   */
  @Nullable private EventTransactionListModel mItem;
  private long mDirtyFlags = -1;

  public EventTransactionItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots: the root plus the eight ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private EventTransactionItemBinding(DataBindingComponent bindingComponent, View root, Object[] b) {
    // One local field, used for the ticket-list LiveData.
    super(bindingComponent, root, 1);
    ((View) b[0]).setTag(null);
    titleView = (TextView) b[1];
    dateView = (TextView) b[2];
    localView = (TextView) b[3];
    priceView = (TextView) b[4];
    paymentView = (TextView) b[5];
    copyButton = (MaterialButton) b[6];
    cancelButton = (MaterialButton) b[7];
    ticketsRecycler = (RecyclerView) b[8];
    // The copy action is a function held by the model, invoked with no arguments.
    copyButton.setOnClickListener(v -> { if (mItem != null) mItem.getCopyCode().invoke(); });
    cancelButton.setOnClickListener(v -> { if (mItem != null) mItem.cancelTransaction(); });
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static EventTransactionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.<EventTransactionItemBinding>inflateInternal(inflater, R.layout.event_transaction_item, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public EventTransactionListModel getItem() {
    return mItem;
  }

  public void setItem(@Nullable EventTransactionListModel item) {
    this.mItem = item;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (variable instanceof EventTransactionListModel) {
      setItem((EventTransactionListModel) variable);
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    return true;
  }

  /**
   * Uses GONE rather than INVISIBLE, so hidden views take no layout space.
   */
  private static void show(View view, boolean visible) {
    view.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    EventTransactionListModel item = mItem;
    // With no item, nothing is written: the views keep their last values and any earlier
    // ticket-list registration stays in place.
    if (item == null) return;
    TextViewBindingAdapter.setText(titleView, item.getEventTitle());
    TextViewBindingAdapter.setText(dateView, item.getFormattedDateToShowOnTicket(getRoot().getContext()));
    TextViewBindingAdapter.setText(localView, item.getLocal());
    TextViewBindingAdapter.setText(priceView, item.getPrice());
    // The status may be null, which changes how the payment line is composed below.
    String status = item.getPaymentStatus();
    String method = getRoot().getContext().getString(item.getPaymentTypeNameResource());
    // A method name and a status join as "method • status". A null status shows only the method
    // name.
    TextViewBindingAdapter.setText(paymentView, status == null ? method : method + " • " + status);
    show(paymentView, item.showPaymentStatus());
    copyButton.setText(item.getCopyCodeButtonText());
    // The copy button shows in either the boleto-digits case or when a QR code is available, using
    // the label set just above.
    show(copyButton, item.showCopyBilletDigitsButton() || item.qrCodeAvailable());
    show(cancelButton, item.showCancelButton());
    LiveData<List<EventTicketModel>> tickets = item.getTicketList();
    // Registering replaces any list observed for a previous item, so a reused row stops reacting
    // to the old transaction's tickets.
    updateLiveDataRegistration(0, tickets);
    // A list with no value yet leaves the ticket items unchanged.
    if (tickets.getValue() != null) {
      ViewExtensionsKt.setRecyclerItems(ticketsRecycler, tickets.getValue());
    }
  }
}
