/*
 * Connects the attendee-information screen to an EventTicketPurchaseViewModel. The constructor
 * maps views, routes the buy button to the view model's navigate call and requests a first bind.
 * setViewModel marks bit 0x4 and requests another bind. executeBindings observes the
 * purchase-model list and the total-text LiveData as local fields 0 and 1, so a change in either
 * comes back through onFieldChange and triggers a rebind that recomputes the count text and the
 * total.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import br.com.velrerix.presentation.event.model.EventTicketPurchaseModel;
import br.com.velrerix.presentation.event.pages.ticket_purchase.EventTicketPurchaseNavigationOptions;
import br.com.velrerix.presentation.event.pages.ticket_purchase.EventTicketPurchaseViewModel;
import br.com.velrerix.xmission.R;
import com.google.android.material.button.MaterialButton;
import java.util.List;

/**
 * Binding for event_ticket_purchase_ticket_info_fragment (checkout step 2): the attendee forms go
 * into infoContainer; the bar shows the ticket count and total, and its button asks for the
 * payment step (the view model refuses it while a field is not valid).
 */
public class EventTicketPurchaseTicketInfoFragmentBinding2 extends EventTicketPurchaseTicketInfoFragmentBinding {

  /**
   * Maps layout ids to array slots. Slot 0 is the root, which the constructor casts to
   * ConstraintLayout.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.event_ticket_purchase_ticket_info_title, 1);
    sViewsWithIds.put(R.id.event_ticket_purchase_ticket_info_container, 2);
    sViewsWithIds.put(R.id.event_ticket_purchase_ticket_info_divider, 3);
    sViewsWithIds.put(R.id.event_ticket_purchase_ticket_info_quantity, 4);
    sViewsWithIds.put(R.id.event_ticket_purchase_ticket_info_price, 5);
    sViewsWithIds.put(R.id.event_ticket_purchase_ticket_info_button, 6);
  }

  private long mDirtyFlags = -1;

  public EventTicketPurchaseTicketInfoFragmentBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: the root plus the six ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private EventTicketPurchaseTicketInfoFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] b) {
    // The root in slot 0 becomes rootLayout, whose tag is cleared on the next line.
    super(bindingComponent, root, 2, (TextView) b[1], (ConstraintLayout) b[0], (MaterialButton) b[6],
        (LinearLayout) b[2], (AppCompatTextView) b[5], (AppCompatTextView) b[4], (View) b[3]);
    rootLayout.setTag(null);
    // mViewModel is read at click time; with no view model set, the click does nothing.
    buyButton.setOnClickListener(v -> {
      if (mViewModel != null) mViewModel.navigate(EventTicketPurchaseNavigationOptions.PAYMENT_FRAGMENT, null);
    });
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setViewModel(@Nullable EventTicketPurchaseViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x8L;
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
    if (variable instanceof EventTicketPurchaseViewModel) {
      setViewModel((EventTicketPurchaseViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    EventTicketPurchaseViewModel vm = mViewModel;
    updateLiveDataRegistration(0, vm == null ? null : vm.getPurchaseModels());
    updateLiveDataRegistration(1, vm == null ? null : vm.getTotalText());
    // A null view model or a null list counts as zero tickets.
    List<EventTicketPurchaseModel> tickets = vm == null ? null : vm.getPurchaseModels().getValue();
    int count = tickets == null ? 0 : tickets.size();
    // The count both picks the plural form and fills its placeholder. For 3 tickets,
    // getQuantityString selects the form for 3 and formats it with 3. For 0 it uses the form for
    // 0.
    TextViewBindingAdapter.setText(quantityText,
        getRoot().getResources().getQuantityString(R.plurals.event_ticket_purchase_ticket_count, count, count));
    // A null view model or a null total passes null to the price text.
    TextViewBindingAdapter.setText(priceText, vm == null ? null : vm.getTotalText().getValue());
  }
}
