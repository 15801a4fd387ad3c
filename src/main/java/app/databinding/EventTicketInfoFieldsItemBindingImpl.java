/*
 * Binds one ticket entry of a purchase flow: an order label and a title taken from an
 * EventTicketPurchaseModel, plus a ticket view, a guideline, a custom fields view and a button
 * that asks the current item to fill in user data. setItem raises bit 0x1 and invalidateAll raises
 * bit 0x2. executeBindings rewrites both texts when either bit is set, using the root view's
 * context to build the order label.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.presentation.event.model.EventTicketPurchaseModel;
import br.com.velrerix.presentation.event.pages.ticket_purchase.custom_views.EventTicketPurchaseTicketCustomView;
import br.com.velrerix.xmission.R;

import com.google.android.material.button.MaterialButton;
import com.vipulasri.ticketview.TicketView;

public class EventTicketInfoFieldsItemBindingImpl extends EventTicketInfoFieldsItemBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 6 are found by id. The root in slot 0, the order label in slot 1 and the
        // title in slot 2 are found by tag, so only those three have their tags cleared.
        sViewsWithIds.put(R.id.event_ticket_info_fields_item_ticket_view, 3);
        sViewsWithIds.put(R.id.guideline, 4);
        sViewsWithIds.put(R.id.event_ticket_info_fields_item_self_information_button, 5);
        sViewsWithIds.put(R.id.event_ticket_info_fields_item_fields_content, 6);
    }
    // views
    @NonNull
    public final ConstraintLayout rootView;
    public long dirtyFlags = -1L;

    public EventTicketInfoFieldsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public EventTicketInfoFieldsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[1], (EventTicketPurchaseTicketCustomView) bindings[6], (MaterialButton) bindings[5], (TicketView) bindings[3], (AppCompatTextView) bindings[2], (Guideline) bindings[4]);
        this.orderLabel.setTag(null);
        this.title.setTag(null);
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        // The lambda reads the item field when the button is clicked. It acts on whichever item is
        // bound at that moment and does nothing while no item is set.
        this.selfInfoButton.setOnClickListener(v -> { if (item != null) item.fillUserData(); });
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setItem(@Nullable EventTicketPurchaseModel item) {
        // Bit 0x1 is raised before the call to the parent setter, so the text refresh in
        // executeBindings is flagged whatever the parent does.
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        super.setItem(item);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Matched by type with variableId ignored; a null value fails instanceof and returns
        // false.
        if (variable instanceof EventTicketPurchaseModel) {
            setItem((EventTicketPurchaseModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int variableId, Object variable, int bindingIndex) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String itemLabel;
        EventTicketPurchaseModel item;
        String itemLabelContentS;
        boolean itemNotNull;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        item = this.item;
        // Mask 0x3 joins the item bit and the refresh bit. With a null item both texts are set to
        // null, which blanks the labels.
        if ((dirtyFlags & 0x3) != 0) {
            itemNotNull = item != null;
            if (itemNotNull) {
                itemLabelContentS = item.getTitle();
                itemLabel = item.buildOrderLabel(getRoot().getContext());
            } else {
                itemLabelContentS = null;
                itemLabel = null;
            }
        } else {
            itemLabelContentS = null;
            itemLabel = null;
        }
        if ((dirtyFlags & 0x3) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderLabel, itemLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemLabelContentS);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only the refresh bit makes the first pass after construction write both
            // labels, even if no item was ever set.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
