/*
 * Connects the ticket-selection screen to an EventTicketPurchaseViewModel. The constructor maps
 * the layout's views by the id table, wires the submit button and schedules a first full bind.
 * Setting the ticket view model marks bit 0x4 and requests a rebind. executeBindings then clears
 * the flags, observes the view model's ticket-type and total LiveData as local fields 0 and 1, and
 * pushes their current values into the list and the total text. A change in either observed
 * LiveData reaches onFieldChange, which marks the binding dirty so that the same executeBindings
 * pass runs again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.ViewExtensionsKt;
import br.com.velrerix.presentation.event.pages.ticket_purchase.EventTicketPurchaseNavigationOptions;
import br.com.velrerix.presentation.event.pages.ticket_purchase.EventTicketPurchaseViewModel;
import br.com.velrerix.presentation.paymentnew.fragments.PaymentViewModel;
import br.com.velrerix.xmission.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for event_ticket_purchase_select_tickets_fragment (checkout step 1): the ticket types go
 * to the list's adapter, the bar shows the total, and its button asks for the attendee step (the
 * view model refuses it while no ticket is picked).
 */
public class EventTicketPurchaseSelectTicketsFragmentBinding2 extends EventTicketPurchaseSelectTicketsFragmentBinding {

  /**
   * Maps each layout id to its slot in the array that mapBindings fills. Slot 0 is the root, so
   * the constructor's casts of b[1] to b[7] must match these numbers.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.event_ticket_purchase_select_tickets_title, 1);
    sViewsWithIds.put(R.id.event_ticket_purchase_select_tickets_list, 2);
    sViewsWithIds.put(R.id.event_ticket_purchase_select_tickets_divider, 3);
    sViewsWithIds.put(R.id.event_ticket_purchase_select_tickets_bottom, 4);
    sViewsWithIds.put(R.id.event_ticket_purchase_select_tickets_total_label, 5);
    sViewsWithIds.put(R.id.event_ticket_purchase_select_tickets_total_value, 6);
    sViewsWithIds.put(R.id.event_ticket_purchase_select_tickets_button, 7);
  }

  /**
   * Starts at -1, with all bits set, so the binding counts as pending until executeBindings resets
   * it to 0.
   */
  private long mDirtyFlags = -1;

  public EventTicketPurchaseSelectTicketsFragmentBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: the root plus the seven ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private EventTicketPurchaseSelectTicketsFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] b) {
    // A local field count of 2 gives room for the two LiveData registrations made in
    // executeBindings.
    super(bindingComponent, root, 2, (TextView) b[1], (ConstraintLayout) b[4], (MaterialButton) b[7],
        (RecyclerView) b[2], (AppCompatTextView) b[5], (AppCompatTextView) b[6], (View) b[3]);
    ((View) b[0]).setTag(null);
    // The listener reads mTicketPurchaseViewModel at click time, so a view model set after
    // construction is still used. A click before one is set does nothing.
    submitButton.setOnClickListener(v -> {
      if (mTicketPurchaseViewModel != null) {
        mTicketPurchaseViewModel.navigate(EventTicketPurchaseNavigationOptions.INFORMATION_FRAGMENT, null);
      }
    });
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setPaymentViewModel(@Nullable PaymentViewModel viewModel) {
    this.mPaymentViewModel = viewModel;
  }

  @Override
  public void setTicketPurchaseViewModel(@Nullable EventTicketPurchaseViewModel viewModel) {
    this.mTicketPurchaseViewModel = viewModel;
    // Every access to mDirtyFlags in this class holds the same lock, so a flag set here is never
    // lost to the reset in executeBindings.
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
    // Dispatch is by the value's type, not by variableId, so any id paired with a matching view
    // model type is accepted.
    if (variable instanceof EventTicketPurchaseViewModel) {
      setTicketPurchaseViewModel((EventTicketPurchaseViewModel) variable);
      return true;
    }
    if (variable instanceof PaymentViewModel) {
      setPaymentViewModel((PaymentViewModel) variable);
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
    EventTicketPurchaseViewModel vm = mTicketPurchaseViewModel;
    updateLiveDataRegistration(0, vm == null ? null : vm.getTicketTypes());
    updateLiveDataRegistration(1, vm == null ? null : vm.getTotalText());
    // When the ticket types have no value yet, the list is left with whatever items it already
    // had.
    if (vm != null && vm.getTicketTypes().getValue() != null) {
      ViewExtensionsKt.setRecyclerItems(ticketsList, vm.getTicketTypes().getValue());
    }
    // A null view model or a null total passes null to the total text.
    TextViewBindingAdapter.setText(totalValue, vm == null ? null : vm.getTotalText().getValue());
  }
}
