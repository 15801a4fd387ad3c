/*
 * Abstract binding for the ticket information part of a ticket purchase screen. It keeps
 * references to the title, price and quantity texts, a buy button, a divider and two containers,
 * and holds the purchase view model for subclasses to set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.presentation.event.pages.ticket_purchase.EventTicketPurchaseViewModel;
import br.com.velrerix.xmission.R;

import com.google.android.material.button.MaterialButton;

public abstract class EventTicketPurchaseTicketInfoFragmentBinding extends ViewDataBinding {

    public final MaterialButton buyButton;
    public final View divider;
    public final LinearLayout infoContainer;
    public final AppCompatTextView priceText;
    public final AppCompatTextView quantityText;
    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    /**
     * Public and non-final; never assigned here, so getViewModel returns null until a view model
     * is stored.
     */
    public EventTicketPurchaseViewModel mViewModel;

    /**
     * Each view is stored in the field of the same name; the parameter order differs from the
     * field order.
     */
    public EventTicketPurchaseTicketInfoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, ConstraintLayout rootLayout, MaterialButton buyButton, LinearLayout infoContainer, AppCompatTextView priceText, AppCompatTextView quantityText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.rootLayout = rootLayout;
        this.buyButton = buyButton;
        this.infoContainer = infoContainer;
        this.priceText = priceText;
        this.quantityText = quantityText;
        this.divider = divider;
    }

    public static EventTicketPurchaseTicketInfoFragmentBinding inflate(LayoutInflater arg_0) {
        // Same as the two-argument overload, using the default DataBindingComponent.
        return inflate(arg_0, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EventTicketPurchaseTicketInfoFragmentBinding inflate(LayoutInflater arg_0, Object arg_1) {
        // No parent is given and attachToParent is false, so the caller must add the returned root
        // to its container.
        return (EventTicketPurchaseTicketInfoFragmentBinding) ViewDataBinding.inflateInternal(arg_0, R.layout.event_ticket_purchase_ticket_info_fragment, null, false, arg_1);
    }

    /**
     * Subclasses implement how the view model is stored and bound.
     */
    public abstract void setViewModel(EventTicketPurchaseViewModel eventTicketPurchaseViewModel);

    public EventTicketPurchaseViewModel getViewModel() {
        return mViewModel;
    }
}
