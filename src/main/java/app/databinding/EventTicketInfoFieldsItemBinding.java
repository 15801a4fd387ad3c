/*
 * Holds the views of one ticket's card and the ticket they show; a concrete subclass for the
 * layout fills the fields and draws the item. setItem is the single entry point. It stores the
 * ticket, passes it straight to the form view, and then asks for a rebind so the card's own texts
 * follow on the next pass.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import br.com.velrerix.presentation.event.model.EventTicketPurchaseModel;
import br.com.velrerix.presentation.event.pages.ticket_purchase.custom_views.EventTicketPurchaseTicketCustomView;
import com.google.android.material.button.MaterialButton;
import com.vipulasri.ticketview.TicketView;

/** Base of the binding for event_ticket_type_info_item: one ticket's card with its order label, title, "use my info" button and form. */
public abstract class EventTicketInfoFieldsItemBinding extends ViewDataBinding {
  @NonNull public final AppCompatTextView orderLabel;
  @NonNull public final EventTicketPurchaseTicketCustomView fieldsContent;
  @NonNull public final MaterialButton selfInfoButton;
  @NonNull public final TicketView ticketView;
  @NonNull public final AppCompatTextView title;
  @NonNull public final Guideline guideline;
  /**
   * Last ticket passed to setItem, null until then; getItem returns it and the concrete binding
   * reads it when it binds.
   */
  @Nullable protected EventTicketPurchaseModel item;

  protected EventTicketInfoFieldsItemBinding(Object bindingComponent, View root, int localFieldCount,
      AppCompatTextView orderLabel, EventTicketPurchaseTicketCustomView fieldsContent, MaterialButton selfInfoButton,
      TicketView ticketView, AppCompatTextView title, Guideline guideline) {
    super(bindingComponent, root, localFieldCount);
    this.orderLabel = orderLabel;
    this.fieldsContent = fieldsContent;
    this.selfInfoButton = selfInfoButton;
    this.ticketView = ticketView;
    this.title = title;
    this.guideline = guideline;
  }

  @Nullable
  public EventTicketPurchaseModel getItem() {
    return item;
  }

  /** Shows the ticket and hands it to the form, which builds its field views. */
  public void setItem(@Nullable EventTicketPurchaseModel item) {
    this.item = item;
    // Runs before requestRebind, so the form gets the new ticket at once while the card's labels
    // change only on the scheduled rebind.
    fieldsContent.setEventTicketModel(item);
    requestRebind();
  }
}
