/*
 * Binds one ticket entry. The ticket model supplies the owner name, its visibility and the ticket
 * type. The transaction model supplies the event title and a LiveData ticket list, whose size
 * feeds the ticket number label. Three setters and the list change callback set dirty bits that
 * executeBindings consumes. Click listeners on the logo, ticket view and root report a fixed
 * position to onPositionClick, which runs the transaction's close-dialog callback for the logo and
 * root positions.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import br.com.velrerix.presentation.event.model.EventTicketModel;
import br.com.velrerix.presentation.event.model.EventTransactionListModel;
import br.com.velrerix.xmission.R;
import app.binding.click.PositionClickListener;
import app.binding.ViewExtensionsKt;

import com.vipulasri.ticketview.TicketView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Serves as the callback for its own PositionClickListener instances, so clicks come back here
 * tagged with a position.
 */
public class EventTicketDetailItemBinding extends EventTransactionTicketBinding implements PositionClickListener.PositionClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The guideline and QR-code views are found by id at indices 7, 8 and 9 of the ten-entry
        // array.
        sViewsWithIds.put(R.id.guideline, 7);
        sViewsWithIds.put(R.id.event_ticket_detail_item_qr_code_container, 8);
        sViewsWithIds.put(R.id.event_ticket_detail_item_qr_code, 9);
    }

    /**
     * Bits 0 to 3 follow the ticket list contents, the ticket model, the transaction model and the
     * ticket index. Bit 4 is a full invalidation.
     */
    public long mDirtyFlags = -1L;

    // views
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView ticketNumber;

    // listeners
    public final View.OnClickListener closeClickListener;
    public final View.OnClickListener ticketClickListener;
    public final View.OnClickListener qrCodeClickListener;

    public EventTicketDetailItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public EventTicketDetailItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // One local observable slot, slot 0, which holds the ticket list LiveData.
        super(bindingComponent, root, 1
                // views
                , (AppCompatImageView) bindings[3], (AppCompatTextView) bindings[5], (AppCompatImageView) bindings[9], (LinearLayoutCompat) bindings[8]
                , (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[4], (TicketView) bindings[1], (Guideline) bindings[7]
        );

        ticketLogo.setTag(null);
        ticketTitle.setTag(null);
        ticketAmount.setTag(null);
        ticketDate.setTag(null);
        ticketView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        this.ticketNumber = (AppCompatTextView) bindings[2];
        ticketNumber.setTag(null);

        setRootTag(root);
        // Positions are 3 for the logo, 1 for the root layout and 2 for the ticket view, as
        // attached in executeBindings. The listeners are created before invalidateAll, so the
        // first pass can attach them.
        this.closeClickListener = new PositionClickListener(this, 3);
        this.ticketClickListener = new PositionClickListener(this, 1);
        this.qrCodeClickListener = new PositionClickListener(this, 2);
        invalidateAll();
    }

    public void setTransactionList(EventTransactionListModel transactionList) {
        this.mTransactionList = transactionList;
        synchronized (this) {
            // Bit 2 recomputes the event title and the ticket number label, and moves slot 0 to
            // the new model's ticket list.
            this.mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    public void setTicketModel(EventTicketModel ticketModel) {
        this.mTicketModel = ticketModel;
        synchronized (this) {
            // Bit 1 refreshes only the owner name, its visibility and the ticket type.
            this.mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    public void setTicketIndex(Integer ticketIndex) {
        this.mTicketIndex = ticketIndex;
        synchronized (this) {
            // Bit 3 is in 0x1d only, so just the ticket number label is rebuilt.
            this.mDirtyFlags |= 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The setter is chosen by the value's runtime type, not by variableId, so any Integer
        // becomes the ticket index. Values of other types return false.
        if (variable instanceof EventTransactionListModel) {
            setTransactionList((EventTransactionListModel) variable);
        } else if (variable instanceof EventTicketModel) {
            setTicketModel((EventTicketModel) variable);
        } else if (variable instanceof Integer) {
            setTicketIndex((Integer) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTicketList((MutableLiveData<List<EventTicketModel>>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeTicketList(MutableLiveData<List<EventTicketModel>> ticketList, int fieldId) {
        // Only field id 0 counts. It sets bit 0, which rebuilds the ticket number label from the
        // new list size.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onPositionClick(int position, View view) {
        switch (position) {

            case 1: {
                // A null transaction model or a null close-dialog callback makes the click do
                // nothing.
                final EventTransactionListModel model = this.mTransactionList;
                boolean ticketListModel = (model != null);
                if (ticketListModel) {
                    Function0<Unit> closeDialog = model.getCloseDialog();
                    boolean closeDialogNotNull = (closeDialog != null);
                    if (closeDialogNotNull) {
                        closeDialog.invoke();
                    }
                }
                break;
            }

            case 3: {
                final EventTransactionListModel model = this.mTransactionList;
                boolean ticketListModel = (model != null);
                if (ticketListModel) {
                    Function0<Unit> closeDialog = model.getCloseDialog();
                    boolean closeDialogNotNull = (closeDialog != null);
                    if (closeDialogNotNull) {
                        closeDialog.invoke();
                    }
                }
                break;
            }

        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        final EventTicketModel ticketModel = this.mTicketModel;
        final EventTransactionListModel transactionList = this.mTransactionList;
        final Integer ticketIndex = this.mTicketIndex;

        // 0x12 is bits 1 and 4, a new ticket model or a full invalidation. A null model yields
        // null texts and a hidden owner name.
        long ticketModelFlags = 0x12L & dirtyFlags;
        String ticketModelGetTicketType;
        boolean ticketModelShowTicketOwnerName;
        String ticketModelTicketOwnerName;
        if (ticketModelFlags != 0L && ticketModel != null) {
            ticketModelGetTicketType = ticketModel.getTicketType();
            ticketModelShowTicketOwnerName = ticketModel.showTicketOwnerName();
            ticketModelTicketOwnerName = ticketModel.getTicketOwnerName();
        } else {
            ticketModelTicketOwnerName = null;
            ticketModelGetTicketType = null;
            ticketModelShowTicketOwnerName = false;
        }

        // 0x1d is bits 0, 2, 3 and 4: the list contents, the transaction model, the ticket index
        // or an invalidation.
        long transactionListFlags = 0x1dL & dirtyFlags;
        String ticketNumberText;
        String eventTitle;
        if (transactionListFlags != 0L) {
            LiveData<List<EventTicketModel>> ticketList;
            if (transactionList != null) {
                ticketList = transactionList.getTicketList();
            } else {
                ticketList = null;
            }
            // Registering on every pass keeps slot 0 on the current model's list. With no model,
            // null is registered.
            updateLiveDataRegistration(0, ticketList);
            List<EventTicketModel> tickets;
            if (ticketList != null) {
                tickets = ticketList.getValue();
            } else {
                tickets = null;
            }
            // For example, ticketIndex 2 and a list of 5 tickets give the format arguments 2 and
            // 5. A null list counts as 0, and a null ticketIndex is passed as null.
            int ticketCount = tickets != null ? tickets.size() : 0;
            ticketNumberText = ticketNumber.getResources()
                    .getString(R.string.event_ticket_detail_ticket_number, ticketIndex, Integer.valueOf(ticketCount));
            // The event title depends only on the transaction model, so bits 2 and 4 (0x14)
            // suffice; a list or index change leaves it alone.
            if ((dirtyFlags & 0x14L) != 0L && transactionList != null) {
                eventTitle = transactionList.getEventTitle();
            } else {
                eventTitle = null;
            }
        } else {
            ticketNumberText = null;
            eventTitle = null;
        }

        // The listeners are fixed objects, so they are attached only on invalidation (bit 4).
        if ((0x10L & dirtyFlags) != 0L) {
            ticketLogo.setOnClickListener(closeClickListener);
            ticketView.setOnClickListener(qrCodeClickListener);
            rootLayout.setOnClickListener(ticketClickListener);
        }
        if (ticketModelFlags != 0L) {
            TextViewBindingAdapter.setText(this.ticketTitle, ticketModelTicketOwnerName);
            ViewExtensionsKt.setVisibleOrGone(this.ticketTitle, ticketModelShowTicketOwnerName);
            TextViewBindingAdapter.setText(this.ticketAmount, ticketModelGetTicketType);
        }
        if ((dirtyFlags & 0x14L) != 0L) {
            TextViewBindingAdapter.setText(this.ticketDate, eventTitle);
        }
        if (transactionListFlags != 0L) {
            TextViewBindingAdapter.setText(this.ticketNumber, ticketNumberText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is in every mask checked by executeBindings, so the next pass rewrites all
            // texts and attaches the listeners.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

}
