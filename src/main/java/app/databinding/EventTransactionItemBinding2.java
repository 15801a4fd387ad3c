/*
 * Binds a single ticket row. The owner name is formatted through a string resource into the title,
 * and the ticket's price and type go into the other two text views. Only the ticket variable
 * drives it and no LiveData is observed, so bit 0x1 (new ticket) and bit 0x2 (full refresh) are
 * the only flags. Both flags trigger the same single update in executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import br.com.velrerix.presentation.event.model.EventTicketModel;
import br.com.velrerix.xmission.R;

public class EventTransactionItemBinding2 extends EventTransactionTicketItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, all four views are found by tag, and index 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final ConstraintLayout rootLayout;

    public EventTransactionItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public EventTransactionItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local-field count of 0 matches onFieldChange, which has no observed slots to handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.titleText.setTag(null);
        this.dateText.setTag(null);
        this.priceText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setTicket(EventTicketModel Ticket) {
        this.mTicket = Ticket;
        synchronized(this) {
            // Bit 0x1 is in mask 0x3, so each new ticket rebinds all three texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(br.com.velrerix.xmission.BR.ticket);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatches on type, not on variableId; null or any other type returns false.
        if (variable instanceof EventTicketModel) {
            setTicket((EventTicketModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are taken and zeroed under the lock so that a ticket set mid-pass triggers
            // another pass.
            mDirtyFlags = 0;
        }
        java.lang.String ticketModelTicketType = null;
        EventTicketModel ticket = mTicket;
        java.lang.String ticketModelTicketOwnerName = null;
        java.lang.String ticketModelGetPrice = null;
        java.lang.String titleText_getResourcesTicketModelTicketOwnerName = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (ticket != null) {
                    // read ticket.ticketType
                    ticketModelTicketType = ticket.getTicketType();
                    // read ticket.ticketOwnerName
                    ticketModelTicketOwnerName = ticket.getTicketOwnerName();
                    // read ticket.price
                    ticketModelGetPrice = ticket.getPrice();
                }
            // With no ticket the owner name is null but the resource is still formatted, so the
            // title gets the formatted string while the other two texts are cleared.
            titleText_getResourcesTicketModelTicketOwnerName = titleText.getResources().getString(R.string.event_transaction_item_owner_name, ticketModelTicketOwnerName);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, titleText_getResourcesTicketModelTicketOwnerName);
            TextViewBindingAdapter.setText(this.dateText, ticketModelGetPrice);
            TextViewBindingAdapter.setText(this.priceText, ticketModelTicketType);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, since 0x2 alone matches mask 0x3 and rebinds every text.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
