/*
 * Binds a ticket detail view from an EventTicketModel. Text fields are filled from the model, and
 * a list is filled from the model's LiveData of Response. Two included child bindings, a loading
 * view and an error view, have their visibility driven by the response status. Setting the ticket,
 * a change in the LiveData and invalidateAll each mark bits in mDirtyFlags and request a rebind.
 * executeBindings consumes the bits, updates the affected views and then runs both child bindings.
 * Click listeners created in the constructor call onPositionClick, which invokes the ticket's
 * closeDialog callback for taps on the root and the event image. Bit 0x1 means the response
 * changed, 0x2 a new ticket and 0x4 a full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import br.com.velrerix.presentation.event.model.EventTicketModel;
import br.com.velrerix.presentation.model.Status;
import br.com.velrerix.xmission.R;

import app.binding.ViewExtensionsKt;
import app.binding.click.PositionClickListener;
import androidx.lifecycle.LiveData;
import data.response.Response;
import kotlin.jvm.functions.Function0;

public class EventTicketDetailBinding3 extends EventTicketDetailBinding2 implements PositionClickListener.PositionClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // There are sixteen binding slots. The layout at index 7, contentContainer, includes
        // view_load and the buyer-info error layout, which mapBindings stores at indices 11 and 12
        // as child bindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(7, new String[] {"view_load", "event_ticket_buyer_info_view_error"},
            new int[] { 11, 12}, new int[] { R.layout.view_load, R.layout.event_ticket_buyer_info_view_error}
            );
    }

    public static final SparseIntArray sViewsWithIds;
    static {
        // The guideline and the QR code container and image are located by id rather than tag, at
        // indices 13, 14 and 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 13);
        sViewsWithIds.put(R.id.event_ticket_detail_item_qr_code_container, 14);
        sViewsWithIds.put(R.id.event_ticket_detail_item_qr_code, 15);
    }
    // views
    public final ConstraintLayout rootLayout;

    public final ConstraintLayout contentContainer;

    public final LoadingProgressBinding loadView;

    public final ListItemBinding errorView;
    // listeners
    public final android.view.View.OnClickListener detailClickListener;
    public final android.view.View.OnClickListener closeClickListener;
    public final android.view.View.OnClickListener dismissClickListener;

    public EventTicketDetailBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public EventTicketDetailBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.vipulasri.ticketview.TicketView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            );
        this.eventImage.setTag(null);
        this.titleText.setTag(null);
        this.itemsList.setTag(null);
        this.dateText.setTag(null);
        this.locationText.setTag(null);
        this.priceText.setTag(null);
        this.quantityText.setTag(null);
        this.totalText.setTag(null);
        this.ticketView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.contentContainer.setTag(null);
        this.loadView = (LoadingProgressBinding) bindings[11];
        // Marks loadView as a child of this binding. Its bindings are also run explicitly at the
        // end of every executeBindings pass.
        setContainedBinding(loadView);
        this.errorView = (ListItemBinding) bindings[12];
        setContainedBinding(errorView);
        setRootTag(root);
        // listeners
        detailClickListener = new PositionClickListener(this, 2);
        closeClickListener = new PositionClickListener(this, 3);
        dismissClickListener = new PositionClickListener(this, 1);
        // Replaces the all-ones start value with 0x4, which every mask in executeBindings matches,
        // and also invalidates both children.
        invalidateAll();
    }

    public void setTicket(EventTicketModel ticket) {
        this.mTicket = ticket;
        synchronized (this) {
            // Bit 0x2 reaches both the 0x6 text block and the 0x7 status block. A new ticket
            // therefore re-reads its texts and re-registers its buyer-info LiveData.
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Matches on the value's type, not on variableId, so any EventTicketModel is taken
        // whatever id it is set under; null or any other type returns false.
        if (variable instanceof EventTicketModel) {
            setTicket((EventTicketModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            // Slot 0 is the buyer-info LiveData registered in executeBindings.
            return onBuyerInfoChanged((LiveData<? extends Response>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 sets bit 0x1, which lies outside mask 0x6. Only the list items and the three
     * visibilities are redone, not the ticket texts.
     */
    public final boolean onBuyerInfoChanged(LiveData<? extends Response> BuyerInfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    @Override
    public final void onPositionClick(int callbackArg_0, android.view.View callbackArg_1) {
        switch(callbackArg_0) {
        case 1: {
            // The ticket is read at click time. A tap before setTicket, or on a ticket whose
            // closeDialog is null, does nothing.
            final EventTicketModel viewModel = mTicket;
            Function0<kotlin.Unit> ticketModelCloseDialog = null;
            kotlin.Unit viewModelCloseDialogInvokeViewModel = null;

            boolean tmpIfNotNullViewModel = (viewModel != null);
            if (tmpIfNotNullViewModel) {

                // read ticketModel.closeDialog
                ticketModelCloseDialog = viewModel.getCloseDialog();

                boolean tmpIfNotNullTicketModelCloseDialog = (ticketModelCloseDialog != null);
                if (tmpIfNotNullTicketModelCloseDialog) {

                    // read ticketModel.closeDialog.invoke()
                    viewModelCloseDialogInvokeViewModel = ticketModelCloseDialog.invoke();
                }
            }
            break;
        }
        // Handled exactly like position 1, so a tap on the event image also runs closeDialog.
        case 3: {
            final EventTicketModel viewModel = mTicket;
            Function0<kotlin.Unit> ticketModelCloseDialog = null;
            kotlin.Unit viewModelCloseDialogInvokeViewModel = null;

            boolean tmpIfNotNullViewModel = (viewModel != null);
            if (tmpIfNotNullViewModel) {

                // read ticketModel.closeDialog
                ticketModelCloseDialog = viewModel.getCloseDialog();

                boolean tmpIfNotNullTicketModelCloseDialog = (ticketModelCloseDialog != null);
                if (tmpIfNotNullTicketModelCloseDialog) {

                    // read ticketModel.closeDialog.invoke()
                    viewModelCloseDialogInvokeViewModel = ticketModelCloseDialog.invoke();
                }
            }
            break;
        }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and zeroed atomically. Bits set by a change during this pass remain
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EventTicketModel ticketModel = this.mTicket;
        java.lang.String ticketModelTicketType = null;
        java.lang.String ticketModelLocal = null;
        java.lang.String ticketModelEventTitle = null;
        java.lang.String ticketModelGetFormattedDateToShowOnTicketTicketModelLocalEvent = null;
        java.lang.String ticketModelTicketOwnerName = null;
        java.lang.String ticketModelSpecificStartDate = null;
        LiveData<? extends Response> componentGetBuyerInfoListResponse = null;
        Response componentGetBuyerInfoListResponse_or_Data_e = null;
        Status buyerInfoStatus = null;
        boolean buyerInfoSuccess = false;
        boolean buyerInfoError = false;
        boolean buyerInfoLoading = false;

        if ((dirtyFlags & 0x7L) != 0) {

                // Texts are read only for a new ticket or a full refresh (0x2 or 0x4). With no
                // ticket they all stay null, so the text views are cleared.
                if ((dirtyFlags & 0x6L) != 0) {

                        if (ticketModel != null) {
                            // read ticketModel.ticketType
                            ticketModelTicketType = ticketModel.getTicketType();
                            // read ticketModel.local
                            ticketModelLocal = ticketModel.getLocal();
                            // read ticketModel.eventTitle
                            ticketModelEventTitle = ticketModel.getEventTitle();
                            // read ticketModel.formattedDateToShowOnTicket
                            ticketModelGetFormattedDateToShowOnTicketTicketModelLocalEvent = ticketModel.getFormattedDateToShowOnTicket(getRoot().getContext());
                            // read ticketModel.ticketOwnerName
                            ticketModelTicketOwnerName = ticketModel.getTicketOwnerName();
                            // read ticketModel.startSpecificDate
                            ticketModelSpecificStartDate = ticketModel.getStartSpecificDate();
                        }
                }

                if (ticketModel != null) {
                    // read buyerInfoListResponse
                    componentGetBuyerInfoListResponse = ticketModel.getBuyerInfoListResponse();
                }
            // Re-registering slot 0 moves the observer to the current ticket's LiveData, or drops
            // it when there is no ticket or no LiveData.
            updateLiveDataRegistration(0, componentGetBuyerInfoListResponse);

                if (componentGetBuyerInfoListResponse != null) {
                    // read buyerInfoListResponse.getValue()
                    componentGetBuyerInfoListResponse_or_Data_e = componentGetBuyerInfoListResponse.getValue();
                }

                if (componentGetBuyerInfoListResponse_or_Data_e != null) {
                    // read buyerInfoListResponse.getValue().status
                    buyerInfoStatus = componentGetBuyerInfoListResponse_or_Data_e.getStatus();
                }

                // Worked: a LOADING status makes only buyerInfoLoading true, so only the load view
                // shows. With no response value the status stays null, all three flags are false,
                // and the list, load view and error view are all hidden.
                buyerInfoSuccess = buyerInfoStatus == Status.SUCCESS;
                buyerInfoError = buyerInfoStatus == Status.ERROR;
                buyerInfoLoading = buyerInfoStatus == Status.LOADING;
        }
        // Listeners are attached only on the full-refresh bit, which the constructor sets through
        // invalidateAll. Later ticket or LiveData changes leave them in place.
        if ((dirtyFlags & 0x4L) != 0) {

            this.eventImage.setOnClickListener(closeClickListener);
            this.ticketView.setOnClickListener(detailClickListener);
            this.rootLayout.setOnClickListener(dismissClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, ticketModelGetFormattedDateToShowOnTicketTicketModelLocalEvent);
            TextViewBindingAdapter.setText(this.dateText, ticketModelLocal);
            TextViewBindingAdapter.setText(this.locationText, ticketModelTicketOwnerName);
            TextViewBindingAdapter.setText(this.priceText, ticketModelSpecificStartDate);
            TextViewBindingAdapter.setText(this.quantityText, ticketModelTicketType);
            TextViewBindingAdapter.setText(this.totalText, ticketModelEventTitle);
            // The error child receives the ticket under the same 0x6 condition as the texts.
            errorView.setItem(ticketModel);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The whole Response value, null when absent, goes to the list on every status pass,
            // even when only visibility changes.
            ViewExtensionsKt.setRecyclerItems(this.itemsList, componentGetBuyerInfoListResponse_or_Data_e);
            ViewExtensionsKt.setVisibleOrGone(this.itemsList, buyerInfoSuccess);
            ViewExtensionsKt.setVisibleOrGone(this.loadView.getRoot(), buyerInfoLoading);
            ViewExtensionsKt.setVisibleOrGone(this.errorView.getRoot(), buyerInfoError);
        }
        // Both children run on every pass, whatever bits were set, so their own pending changes
        // are applied together with the parent's.
        ViewDataBinding.executeBindingsOn(this.loadView);
        ViewDataBinding.executeBindingsOn(this.errorView);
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
        // Work pending in either child also counts, so a parent whose own flags are clear can
        // still report pending.
        if (loadView.hasPendingBindings()) {
            return true;
        }
        if (errorView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        // Both children are invalidated too, so a full refresh also reaches the included layouts.
        loadView.invalidateAll();
        errorView.invalidateAll();
        requestRebind();
    }

}
