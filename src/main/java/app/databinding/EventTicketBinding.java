/*
 * Holds the views of an event ticket item: a TicketView with logo, status icon, title, date and
 * price, a container and a layout guideline. It has two public variable slots, one for a ticket
 * model and one for a transaction-list model. There are no setters or inflate helpers. The
 * constructor only stores the view references.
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

public abstract class EventTicketBinding extends ViewDataBinding {
    // fields
    public final LinearLayoutCompat container;
    public final AppCompatTextView dateText;
    /**
     * A Guideline is a positioning aid inside a ConstraintLayout; it has a reference but draws
     * nothing.
     */
    public final Guideline guideline;
    public final AppCompatImageView logoImage;
    public final AppCompatTextView priceText;
    public final AppCompatImageView statusIcon;
    public final TicketView ticketView;
    public final AppCompatTextView titleText;

    // variables
    public EventTicketModel mTicketModel;
    /**
     * Independent of mTicketModel; either, both or neither may be set, and each stays null until
     * assigned.
     */
    public EventTransactionListModel mTransactionListModel;

    /**
     * Arguments arrive in a different order from the field declarations. The two image views and
     * the three text views are assigned by position.
     */
    public EventTicketBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 AppCompatImageView logoImage,
                                 AppCompatTextView titleText,
                                 AppCompatImageView statusIcon,
                                 LinearLayoutCompat container,
                                 AppCompatTextView dateText,
                                 AppCompatTextView priceText,
                                 TicketView ticketView,
                                 Guideline guideline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.statusIcon = statusIcon;
        this.container = container;
        this.dateText = dateText;
        this.priceText = priceText;
        this.ticketView = ticketView;
        this.guideline = guideline;
    }
}
