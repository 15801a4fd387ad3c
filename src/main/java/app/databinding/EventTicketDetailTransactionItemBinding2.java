/*
 * Binds one transaction in the ticket detail dialog from an EventTransactionListModel and the
 * ticket selected within it. setModel stores the model and requests a rebind. executeBindings
 * fills the texts, picks which payment code to show and registers two LiveData fields: the
 * selected ticket and that ticket's buyer answers. Changes to either come back through
 * onFieldChange and refill the answers list. The pay button reads the model at click time and runs
 * its copy-code action.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.ViewExtensionsKt;
import br.com.velrerix.presentation.event.model.EventTicketModel;
import br.com.velrerix.presentation.event.model.EventTransactionListModel;
import br.com.velrerix.xmission.R;
import com.vipulasri.ticketview.TicketView;

/**
 * Binding for event_ticket_detail_transaction_item, the dialog of one transaction in My tickets:
 * event, date, price and payment status; the Pix key or boleto digits with the button that copies
 * them; the selected ticket's buyer answers in the list (the activity puts the ticket's QR code in
 * the status icon).
 */
public class EventTicketDetailTransactionItemBinding2 extends EventTicketDetailTransactionItemBinding {

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.event_ticket_detail_transaction_pay_button, 1);
    sViewsWithIds.put(R.id.event_ticket_detail_transaction_title_icon, 2);
    sViewsWithIds.put(R.id.event_ticket_detail_transaction_title_text, 3);
    sViewsWithIds.put(R.id.info_ticket_detail_text_date, 4);
    sViewsWithIds.put(R.id.event_ticket_detail_transaction_recycler_view, 5);
    sViewsWithIds.put(R.id.info_ticket_detail_text_price, 6);
    sViewsWithIds.put(R.id.info_ticket_detail_text_status, 7);
    sViewsWithIds.put(R.id.event_ticket_detail_transaction_status_icon, 8);
    sViewsWithIds.put(R.id.info_ticket_detail_text_info_layout, 9);
    sViewsWithIds.put(R.id.event_ticket_detail_transaction_ticket_layout, 10);
    sViewsWithIds.put(R.id.event_ticket_detail_transaction_label_text, 11);
    sViewsWithIds.put(R.id.event_ticket_detail_transaction_value_text, 12);
    sViewsWithIds.put(R.id.event_ticket_detail_transaction_total_text, 13);
    sViewsWithIds.put(R.id.event_ticket_detail_transaction_ticket_view, 14);
    sViewsWithIds.put(R.id.event_ticket_detail_transaction_right_guideline, 15);
  }

  private long mDirtyFlags = -1;

  public EventTicketDetailTransactionItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Sixteen views: index 0 is the root, and 1 to 15 are the views found by id. They go to the
    // base class in its parameter order, along with a count of two observed fields.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
  }

  private EventTicketDetailTransactionItemBinding2(DataBindingComponent bindingComponent, View root, Object[] b) {
    super(bindingComponent, root, 2, (AppCompatButton) b[1], (AppCompatImageView) b[2], (AppCompatTextView) b[3],
        (AppCompatTextView) b[4], (androidx.recyclerview.widget.RecyclerView) b[5], (AppCompatTextView) b[6],
        (AppCompatTextView) b[7], (AppCompatImageView) b[8], (LinearLayoutCompat) b[9], (LinearLayout) b[10],
        (AppCompatTextView) b[11], (AppCompatTextView) b[12], (AppCompatTextView) b[13], (TicketView) b[14],
        (Guideline) b[15]);
    ((View) b[0]).setTag(null);
    // With no model yet the click is ignored. Once a model is set, the copy action of the current
    // model runs, so changing the model needs no new listener.
    eventTicketDetailTransactionCompletePayButton.setOnClickListener(v -> {
      if (transactionModel != null) transactionModel.getCopyCode().invoke();
    });
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setModel(@Nullable EventTransactionListModel model) {
    this.transactionModel = model;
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
      setModel((EventTransactionListModel) variable);
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Field 0 is the selected ticket, field 1 its buyer answers: either rebinds the list.
    if (fieldId != 0 || localFieldId > 1) return false;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    return true;
  }

  /**
   * Uses visible or gone, never invisible, so hidden views take no space.
   */
  private static void show(View view, boolean visible) {
    view.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    EventTransactionListModel model = transactionModel;
    // Without a model nothing is written and nothing is re-registered, so the views and any
    // earlier LiveData registrations stay as they are.
    if (model == null) return;
    TextViewBindingAdapter.setText(eventTicketDetailTransactionTitleText, model.getEventTitle());
    TextViewBindingAdapter.setText(infoTicketDetailTextDate, model.getFormattedDateToShowOnTicket(getRoot().getContext()));
    TextViewBindingAdapter.setText(infoTicketDetailTextPrice, model.getPrice());
    TextViewBindingAdapter.setText(eventTicketDetailTransactionCompleteTotalText, model.getPrice());
    TextViewBindingAdapter.setText(infoTicketDetailTextStatus, model.getPaymentStatus());
    show(infoTicketDetailTextStatus, model.showPaymentStatus());
    boolean billet = model.showCopyBilletDigitsButton();
    boolean pix = model.qrCodeAvailable();
    // A boleto takes priority over Pix. With billet false, pix true and Pix digits "123", the code
    // is "123"; with both false it is null.
    String code = billet ? model.getBilletDigits() : pix ? model.getPixDigits() : null;
    labelText.setText(model.getPaymentTypeNameResource());
    TextViewBindingAdapter.setText(valueText, code);
    // The code block and the copy button are shown only for a non-empty code, so a null or empty
    // code hides both.
    show(eventTicketDetailTransactionCompleteTicketLayout, code != null && !code.isEmpty());
    eventTicketDetailTransactionCompletePayButton.setText(model.getCopyCodeButtonText());
    show(eventTicketDetailTransactionCompletePayButton, code != null && !code.isEmpty());
    // The status icon is shown only when the model's own code is non-empty, independent of the
    // payment code chosen above.
    show(eventTicketDetailTransactionCompleteStatusIcon, model.getCode() != null && !model.getCode().isEmpty());
    // Field 0 follows the model's selected ticket, so choosing another ticket triggers
    // onFieldChange and a new pass.
    updateLiveDataRegistration(0, model.getSelectedTicketModel());
    EventTicketModel ticket = model.getSelectedTicketModel().getValue();
    // Field 1 is re-pointed at the current ticket's answers on every pass, and dropped when no
    // ticket is selected.
    updateLiveDataRegistration(1, ticket != null ? ticket.getBuyerInfoListResponse() : null);
    // The list is refilled only once answers have arrived; a null value leaves its previous items
    // in place.
    if (ticket != null && ticket.getBuyerInfoListResponse().getValue() != null) {
      ViewExtensionsKt.setRecyclerItems(recyclerView, ticket.getBuyerInfoListResponse().getValue());
    }
  }
}
