/*
 * References the views of a ticket-style transaction entry: a logo, an icon, title, amount and
 * date texts, a container, a ticket-shaped view and a guideline. It also carries three public
 * model slots (a transaction list, a ticket model and a boxed index), none of them with a setter
 * here.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.presentation.event.model.EventTicketModel;
import br.com.velrerix.presentation.event.model.EventTransactionListModel;

import com.vipulasri.ticketview.TicketView;

public abstract class EventTransactionTicketBinding extends ViewDataBinding {
  public final AppCompatImageView ticketLogo;

  public final AppCompatTextView ticketTitle;

  public final AppCompatImageView ticketIcon;

  public final LinearLayoutCompat ticketContainer;

  public final AppCompatTextView ticketAmount;

  public final AppCompatTextView ticketDate;

  /**
   * Ticket-shaped view from an external library, only referenced here.
   */
  public final TicketView ticketView;

  /**
   * A Guideline is invisible and serves only as an anchor, at a fixed offset or percentage, for
   * other views' constraints.
   */
  public final Guideline ticketGuideline;

  public EventTransactionListModel mTransactionList;

  public EventTicketModel mTicketModel;

  /**
   * A boxed Integer, so it can be null when no index has been assigned; unboxing it into an int
   * while it is null throws NullPointerException.
   */
  public Integer mTicketIndex;

  public EventTransactionTicketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ticketLogo, AppCompatTextView ticketTitle, AppCompatImageView ticketIcon,
      LinearLayoutCompat ticketContainer, AppCompatTextView ticketAmount,
      AppCompatTextView ticketDate, TicketView ticketView, Guideline ticketGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ticketLogo = ticketLogo;
    this.ticketTitle = ticketTitle;
    this.ticketIcon = ticketIcon;
    this.ticketContainer = ticketContainer;
    this.ticketAmount = ticketAmount;
    this.ticketDate = ticketDate;
    this.ticketView = ticketView;
    this.ticketGuideline = ticketGuideline;
  }
}
