/*
 * Binds one ticket row to a TicketQuantityModel, copying its name, quantity text and price text
 * into three text views. No view has an id, so all four views are found by tag. The setter marks
 * bit 1, the constructor's invalidate marks bit 2, and executeBindings rewrites all three texts
 * whenever either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import br.com.velrerix.presentation.event.model.TicketQuantityModel;

public class EventInfoBinding extends EventTicketPurchaseItemBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * A null table means mapBindings finds no view by id; indices 0 to 3 all come from tags.
     */
    public static final SparseIntArray sViewsWithIds = null;

    public final LinearLayout container;
    public final AppCompatTextView firstText;
    public final AppCompatTextView secondText;
    public final AppCompatTextView thirdText;
    public long mDirtyFlags = -1L;

    public EventInfoBinding(DataBindingComponent bf, View root) {
        this(bf, root, mapBindings(bf, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int position) {
        return false;
    }

    public EventInfoBinding(DataBindingComponent bf, View root, Object[] bindings) {
        // Zero observed fields, which is why onFieldChange has nothing to handle.
        super(bf, root, 0);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.firstText = (AppCompatTextView) bindings[1];
        this.firstText.setTag(null);
        this.secondText = (AppCompatTextView) bindings[2];
        this.secondText.setTag(null);
        this.thirdText = (AppCompatTextView) bindings[3];
        this.thirdText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 stands for a full bind; mask 3 in executeBindings treats it the same as a new
            // ticket.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (this.mDirtyFlags != 0);
        }
    }

    @Override
    public void setTicket(TicketQuantityModel ticketQuantityModel) {
        this.mTicket = ticketQuantityModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(br.com.velrerix.xmission.BR.ticket);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        TicketQuantityModel ticketQuantityModel = this.mTicket;
        long j2 = j & 3;
        String name = null;
        String quantityText;
        String priceText;
        // A null ticket leaves all three strings null, so the texts are cleared rather than
        // keeping stale values.
        if (j2 != 0 && ticketQuantityModel != null) {
            name = ticketQuantityModel.getName();
            quantityText = ticketQuantityModel.getQuantityText();
            priceText = ticketQuantityModel.getPriceText();
        } else {
            priceText = null;
            quantityText = null;
        }
        // The three texts are always written together, because there is only one data bit to
        // track.
        if (j2 != 0) {
            TextViewBindingAdapter.setText(this.firstText, name);
            TextViewBindingAdapter.setText(this.secondText, quantityText);
            TextViewBindingAdapter.setText(this.thirdText, priceText);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A value of another type under this id fails the cast with a ClassCastException.
        if (br.com.velrerix.xmission.BR.ticket == variableId) {
            setTicket((TicketQuantityModel) variable);
            return true;
        }
        return false;
    }
}
