/*
 * Binds a ticket-type card whose stored model is used as an EventTicketTypeModel. setViewModel
 * sets bit 1 and invalidateAll sets bit 2, and either one makes executeBindings recompute the
 * whole card. Using the root view's Context, the model builds an availability object, a date
 * message, the price text and an alpha. The availability flags drive three state views and the
 * amount picker, and the alpha dims most of the card. No fields are observed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.presentation.base.components.PickAmountView;
import br.com.velrerix.presentation.event.model.EventTicketTypeModel;
import br.com.velrerix.presentation.event.model.TicketTypeSelectionModel;
import br.com.velrerix.presentation.smallgroup.widgets.tag_component.SmallGroupTagComponent;
import br.com.velrerix.xmission.R;
import app.binding.ViewExtensionsKt;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.vipulasri.ticketview.TicketView;

public class EventTicketTypeBinding extends EventTicketTypeItemBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 8 to 12 are views that have IDs but no expressions; three of them are the state views
     * toggled in executeBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;
    public final ConstraintLayout mboundView0;
    public final ConstraintLayout mboundView5;

    static {
        sViewsWithIds.put(R.id.event_regular_item_closed_inscription_layout, 8);
        sViewsWithIds.put(R.id.event_regular_item_sale_not_inscription_layout, 9);
        sViewsWithIds.put(R.id.event_regular_item_sold_out_inscription_layout, 10);
        sViewsWithIds.put(R.id.guideline, 11);
        sViewsWithIds.put(R.id.event_ticket_type_small_groups_component, 12);
    }

    public EventTicketTypeBinding(DataBindingComponent component, View root) {
        // The view tree is mapped into 13 slots.
        this(component, root, ViewDataBinding.mapBindings(component, root, 13, sIncludes, sViewsWithIds));
    }

    public EventTicketTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 observed fields, so only setViewModel and invalidateAll trigger rebinds.
        super(bindingComponent, root, 0, (View) bindings[8], (View) bindings[9], (View) bindings[10], (AppCompatTextView) bindings[3], (PickAmountView) bindings[6], (TextView) bindings[7], (AppCompatTextView) bindings[4], (TicketView) bindings[1], (AppCompatTextView) bindings[2], (SmallGroupTagComponent) bindings[12], (Guideline) bindings[11]);
        this.mDirtyFlags = -1;
        this.dateView.setTag((Object) null);
        this.amountPicker.setTag((Object) null);
        this.priceView.setTag((Object) null);
        this.quantityView.setTag((Object) null);
        this.ticketView.setTag((Object) null);
        this.titleView.setTag((Object) null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag((Object) null);
        // The inner layout at slot 5 is kept only so its tag can be cleared; no expression targets
        // it.
        ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[5];
        this.mboundView5 = constraintLayout2;
        constraintLayout2.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 replaces any pending bits and forces a full recompute.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setViewModel(TicketTypeSelectionModel viewModel) {
        // The model is stored first so the bind triggered here reads it.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(br.com.velrerix.xmission.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The id is ignored. Null or any other type returns false and leaves the model unchanged.
        if (variable instanceof TicketTypeSelectionModel) {
            setViewModel((TicketTypeSelectionModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so there are never field changes to report.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        EventTicketTypeModel ticketTypeModel = this.mViewModel;
        float alpha = 0.0f;
        // j is non-zero for a new model (bit 1) or a full rebind (bit 2).
        long j = dirtyFlags & 3;
        boolean soldOutVisibility = false;
        String str = null;
        String priceText;
        String availabilityText;
        boolean closedInscriptionVisibility;
        boolean pickAmountViewVisibility;
        boolean salesNotStartedInscriptionVisibility;
        String dateMessageText;
        if (j != 0) {
            String title;
            EventTicketTypeModel.EventTicketTypeAvailability availability;
            EventTicketTypeModel.EventTicketTypeAvailability dateMessage;
            if (ticketTypeModel != null) {
                title = ticketTypeModel.getTitle();
                // Each derived value is built from the root view's Context, so text and alpha can
                // come from this view's resources.
                availability = ticketTypeModel.buildAvailability(getRoot().getContext());
                alpha = ticketTypeModel.getAlpha(getRoot().getContext());
                priceText = ticketTypeModel.getPriceText(getRoot().getContext());
                dateMessage = ticketTypeModel.buildDateMessage(getRoot().getContext());
            } else {
                // With no model, every text is null and the alpha is 0.0f. The dimmed views below
                // are then fully transparent but still laid out.
                dateMessage = null;
                title = null;
                availability = null;
                priceText = null;
                alpha = 0.0f;
            }
            // A null availability hides all three state views and the picker and clears the
            // quantity text.
            if (availability != null) {
                soldOutVisibility = availability.isSoldOutDuringSale();
                availabilityText = availability.getText();
                closedInscriptionVisibility = availability.isClosed();
                pickAmountViewVisibility = availability.isSelectable();
                salesNotStartedInscriptionVisibility = availability.isBeforeStart();
            } else {
                availabilityText = null;
                salesNotStartedInscriptionVisibility = false;
                closedInscriptionVisibility = false;
                pickAmountViewVisibility = false;
            }
            if (dateMessage != null) {
                str = dateMessage.getText();
            }
            // str first holds the date text, which is copied out here. It is then reused for the
            // title that goes to titleView.
            dateMessageText = str;
            str = title;
        } else {
            // Neither bit is set, and these defaults go unused because the update block is
            // skipped.
            dateMessageText = null;
            priceText = null;
            availabilityText = null;
            salesNotStartedInscriptionVisibility = false;
            closedInscriptionVisibility = false;
            pickAmountViewVisibility = false;
        }
        if (j != 0) {
            // setAlpha needs API level 11. The same alpha goes to eight views, while the amount
            // picker keeps its own alpha.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.leftHole.setAlpha(alpha);
                this.rightHole.setAlpha(alpha);
                this.divider.setAlpha(alpha);
                this.dateView.setAlpha(alpha);
                this.priceView.setAlpha(alpha);
                this.quantityView.setAlpha(alpha);
                this.ticketView.setAlpha(alpha);
                this.titleView.setAlpha(alpha);
            }
            // Each of the three views is shown only when its own availability flag is true:
            // closed, before start, or sold out during sale.
            ViewExtensionsKt.setVisibleOrGone(this.leftHole, closedInscriptionVisibility);
            ViewExtensionsKt.setVisibleOrGone(this.rightHole, salesNotStartedInscriptionVisibility);
            ViewExtensionsKt.setVisibleOrGone(this.divider, soldOutVisibility);
            TextViewBindingAdapter.setText(this.dateView, dateMessageText);
            ViewExtensionsKt.setVisibleOrGone(this.amountPicker, pickAmountViewVisibility);
            TextViewBindingAdapter.setText(this.priceView, priceText);
            TextViewBindingAdapter.setText(this.quantityView, availabilityText);
            TextViewBindingAdapter.setText(this.titleView, str);
        }
    }
}
