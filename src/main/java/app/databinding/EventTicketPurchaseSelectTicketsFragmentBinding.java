/*
 * Holds the ticket-selection step of event ticket purchase: a RecyclerView of tickets and a bottom
 * area with total label, total value, total text, divider and submit button. It also holds two
 * variables, a PaymentViewModel and an EventTicketPurchaseViewModel. inflate builds it from
 * event_ticket_purchase_select_tickets_fragment. A concrete subclass receives the two models
 * through separate setters.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import br.com.velrerix.presentation.event.pages.ticket_purchase.EventTicketPurchaseViewModel;
import br.com.velrerix.presentation.paymentnew.fragments.PaymentViewModel;
import br.com.velrerix.xmission.R;

import com.google.android.material.button.MaterialButton;

public abstract class EventTicketPurchaseSelectTicketsFragmentBinding extends ViewDataBinding {
    // fields
    public final ConstraintLayout bottomLayout;
    /**
     * A plain View reference, with no widget type.
     */
    public final View divider;
    public final MaterialButton submitButton;
    public final RecyclerView ticketsList;
    public final AppCompatTextView totalLabel;
    public final AppCompatTextView totalValue;
    /**
     * The only total view typed as a plain TextView; the other two are AppCompatTextView.
     */
    public final TextView totalText;

    // variables
    public PaymentViewModel mPaymentViewModel;
    public EventTicketPurchaseViewModel mTicketPurchaseViewModel;

    /**
     * totalText is first and divider last here, unlike the field order. The three total text views
     * are assigned by position, so swapping arguments compiles.
     */
    public EventTicketPurchaseSelectTicketsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                              TextView totalText,
                                                              ConstraintLayout bottomLayout,
                                                              MaterialButton submitButton,
                                                              RecyclerView ticketsList,
                                                              AppCompatTextView totalLabel,
                                                              AppCompatTextView totalValue,
                                                              View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.totalText = totalText;
        this.bottomLayout = bottomLayout;
        this.submitButton = submitButton;
        this.ticketsList = ticketsList;
        this.totalLabel = totalLabel;
        this.totalValue = totalValue;
        this.divider = divider;
    }

    public static EventTicketPurchaseSelectTicketsFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EventTicketPurchaseSelectTicketsFragmentBinding inflate(LayoutInflater inflater, Object component) {
        // No parent and attachToParent false, so the caller must attach the returned root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.event_ticket_purchase_select_tickets_fragment, null, false, component);
    }

    /**
     * The two setters are independent; this abstract class sets no order between them and no
     * dependency.
     */
    public abstract void setPaymentViewModel(PaymentViewModel viewModel);

    public abstract void setTicketPurchaseViewModel(EventTicketPurchaseViewModel viewModel);
}
