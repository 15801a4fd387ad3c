/*
 * Shows a single ticket: event title, ticket type, owner name and code. setTicket and setVariable
 * store the EventTicketModel and request a rebind. executeBindings copies the four texts and
 * decides whether the owner line is shown. The QR image is exposed as a public field and never
 * touched by the binding, so whoever holds the binding draws it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import br.com.velrerix.presentation.event.model.EventTicketModel;
import br.com.velrerix.xmission.R;

/**
 * Binding for event_ticket_detail_qr_code_solo_item: a single ticket, its event, type, owner and
 * code; the caller draws the QR code of the code into qrCodeImage.
 */
public class EventTicketDetailQrCodeSoloItemBinding extends ViewDataBinding {

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.event_ticket_detail_qr_code_solo_title, 1);
    sViewsWithIds.put(R.id.event_ticket_detail_qr_code_solo_type, 2);
    sViewsWithIds.put(R.id.event_ticket_detail_qr_code_solo_owner, 3);
    sViewsWithIds.put(R.id.event_ticket_detail_qr_code_solo_image, 4);
    sViewsWithIds.put(R.id.event_ticket_detail_qr_code_solo_code, 5);
  }

  @NonNull private final TextView titleText;
  @NonNull private final TextView typeText;
  @NonNull private final TextView ownerText;
  /**
   * The only public view; the other views are written only by executeBindings.
   */
  @NonNull public final AppCompatImageView qrCodeImage;
  @NonNull private final TextView codeText;
  @Nullable private EventTicketModel mTicket;
  private long mDirtyFlags = -1;

  public EventTicketDetailQrCodeSoloItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six views: index 0 is the root, and 1 to 5 are the title, type, owner, image and code found
    // by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private EventTicketDetailQrCodeSoloItemBinding(DataBindingComponent bindingComponent, View root, Object[] b) {
    super(bindingComponent, root, 0);
    ((View) b[0]).setTag(null);
    titleText = (TextView) b[1];
    typeText = (TextView) b[2];
    ownerText = (TextView) b[3];
    qrCodeImage = (AppCompatImageView) b[4];
    codeText = (TextView) b[5];
    setRootTag(root);
    invalidateAll();
  }

  public void setTicket(@Nullable EventTicketModel ticket) {
    this.mTicket = ticket;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 2 is a full rebind and bit 1 a new ticket; executeBindings treats them alike and
      // rewrites every text.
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
    // Chosen by type; the variableId is ignored, and anything else returns false.
    if (variable instanceof EventTicketModel) {
      setTicket((EventTicketModel) variable);
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    EventTicketModel ticket = mTicket;
    TextViewBindingAdapter.setText(titleText, ticket == null ? null : ticket.getEventTitle());
    TextViewBindingAdapter.setText(typeText, ticket == null ? null : ticket.getTicketType());
    TextViewBindingAdapter.setText(ownerText, ticket == null ? null : ticket.getTicketOwnerName());
    // The owner line is shown only when there is a ticket and it reports showTicketOwnerName. A
    // null ticket both clears the texts and hides the owner line.
    ownerText.setVisibility(ticket != null && ticket.showTicketOwnerName() ? View.VISIBLE : View.GONE);
    TextViewBindingAdapter.setText(codeText, ticket == null ? null : ticket.getCode());
  }
}
