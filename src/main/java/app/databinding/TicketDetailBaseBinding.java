/*
 * Declares the ticket detail screen's views as public final fields, so screens and subclasses
 * reach them without lookups. The constructor only stores view references that a subclass has
 * already resolved; it neither inflates nor binds. The error and loading areas are held as
 * bindings of their included layouts rather than as plain views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.vipulasri.ticketview.TicketView;

/**
 * Base of event_ticket_detail_fragment's binding (EventTicketDetailBinding): a ticket card with
 * its position, event, dates, place, owner, type, QR code area, answered fields, a close icon and
 * a button, over the included loading and error views.
 */
public abstract class TicketDetailBaseBinding extends ViewDataBinding {
  @NonNull public final AppCompatButton button;
  @NonNull public final AppCompatImageView closeButton;
  @NonNull public final AppCompatTextView positionText;
  @NonNull public final AppCompatTextView dateText;
  @NonNull public final RecyclerView fieldsRecyclerView;
  @NonNull public final AppCompatTextView localText;
  @NonNull public final AppCompatTextView ownerNameText;
  @NonNull public final AppCompatImageView qrCodeImage;
  @NonNull public final LinearLayoutCompat qrCodeContainer;
  @NonNull public final LinearLayout qrCodeLayout;
  @NonNull public final AppCompatTextView startDateText;
  @NonNull public final AppCompatTextView ticketTypeText;
  @NonNull public final AppCompatTextView titleText;
  @NonNull public final TicketView ticketView;
  @NonNull public final Guideline guideline;
  /**
   * Binding of the included error layout; its own views are reached through it.
   */
  @NonNull public final ErrorStateBindingBase errorView;
  /**
   * Binding of the included loading layout.
   */
  @NonNull public final LoadingProgressBinding loadingView;

  /**
   * Arguments are assigned by position, and seven of them are AppCompatTextView. A subclass that
   * swaps two of those still compiles but fills the wrong fields.
   */
  protected TicketDetailBaseBinding(Object bindingComponent, View root, int localFieldCount,
      AppCompatButton button, AppCompatImageView closeButton, AppCompatTextView positionText,
      AppCompatTextView dateText, RecyclerView fieldsRecyclerView, AppCompatTextView localText,
      AppCompatTextView ownerNameText, AppCompatImageView qrCodeImage, LinearLayoutCompat qrCodeContainer,
      LinearLayout qrCodeLayout, AppCompatTextView startDateText, AppCompatTextView ticketTypeText,
      AppCompatTextView titleText, TicketView ticketView, Guideline guideline,
      ErrorStateBindingBase errorView, LoadingProgressBinding loadingView) {
    // localFieldCount tells ViewDataBinding how many observable slots to reserve for the
    // subclass's expressions.
    super(bindingComponent, root, localFieldCount);
    this.button = button;
    this.closeButton = closeButton;
    this.positionText = positionText;
    this.dateText = dateText;
    this.fieldsRecyclerView = fieldsRecyclerView;
    this.localText = localText;
    this.ownerNameText = ownerNameText;
    this.qrCodeImage = qrCodeImage;
    this.qrCodeContainer = qrCodeContainer;
    this.qrCodeLayout = qrCodeLayout;
    this.startDateText = startDateText;
    this.ticketTypeText = ticketTypeText;
    this.titleText = titleText;
    this.ticketView = ticketView;
    this.guideline = guideline;
    this.errorView = errorView;
    this.loadingView = loadingView;
  }
}
