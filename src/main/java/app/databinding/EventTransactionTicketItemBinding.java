/*
 * Holds the title, date and price text views of a ticket row along with a bindable
 * EventTicketModel, and inflates the row from event_transaction_ticket_item.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.presentation.event.model.EventTicketModel;
import br.com.velrerix.xmission.R;

public abstract class EventTransactionTicketItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView priceText;

    /**
     * Starts as null; setTicket is the declared setter.
     */
    @Bindable
    public EventTicketModel mTicket;

    public EventTransactionTicketItemBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,

        @NonNull TextView titleText,
        @NonNull TextView dateText,
        @NonNull TextView priceText) {
        super(bindingComponent, root, localFieldCount);


        this.titleText = titleText;
        this.dateText = dateText;
        this.priceText = priceText;
    }

    /**
     * The annotation allows null, so implementations must handle a row with no ticket.
     */
    public abstract void setTicket(@Nullable EventTicketModel ticket);

    @NonNull
    public static EventTransactionTicketItemBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default binding component and keeps the caller's parent and attach choice.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EventTransactionTicketItemBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root supplies layout params for the row. When attachToRoot is true the row is also added
        // to root, which RecyclerView adapters must avoid by passing false.
        return ViewDataBinding.<EventTransactionTicketItemBinding>inflateInternal(inflater, R.layout.event_transaction_ticket_item, root, attachToRoot, bindingComponent);
    }
}
