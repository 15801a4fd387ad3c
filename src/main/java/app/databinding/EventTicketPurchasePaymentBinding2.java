/*
 * Binds a ticket purchase payment screen to two view models. An EventTicketPurchaseViewModel
 * supplies the event title, the ticket list, the total price and the total text. Its
 * requiresPayment and isRemovalAllowed results show the payment container and enable the continue
 * button. A PaymentViewModel supplies the installment count and a payment model whose method-map
 * size is passed into isRemovalAllowed. Each setter and each observed LiveData sets one bit in
 * mDirtyFlags, and executeBindings tests groups of bits so that only the reads and views depending
 * on a changed input are redone. Bits: 0x1 installment count, 0x2 payment model, 0x4 event, 0x8
 * total price, 0x10 total text, 0x20 payment methods, 0x40 ticket list, 0x80 new PaymentViewModel,
 * 0x100 new view model, 0x200 full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import br.com.velrerix.domain.model.currency.Money;
import br.com.velrerix.domain.model.paymentnew.PaymentMethod;
import br.com.velrerix.presentation.event.model.EventDetailModel;
import br.com.velrerix.presentation.event.model.TicketQuantityModel;
import br.com.velrerix.presentation.event.pages.ticket_purchase.EventTicketPurchaseNavigationOptions;
import br.com.velrerix.presentation.event.pages.ticket_purchase.EventTicketPurchaseViewModel;
import br.com.velrerix.presentation.paymentnew.fragments.PaymentViewModel;
import br.com.velrerix.presentation.paymentnew.model.PaymentModelItem;
import br.com.velrerix.xmission.R;

import java.util.HashMap;
import java.util.List;

import app.binding.ViewExtensionsKt;
import app.binding.click.PositionClickListener;

public class EventTicketPurchasePaymentBinding2 extends EventTicketPurchasePaymentBinding implements PositionClickListener.PositionClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Five views are located by id rather than by tag, at indices 8 to 12 of the bindings
        // array.
        sViewsWithIds.put(R.id.event_ticket_purchase_payment_resume_content, 8);
        sViewsWithIds.put(R.id.event_ticket_purchase_payment_resume_content_no_payment, 9);
        sViewsWithIds.put(R.id.event_ticket_purchase_payment_button_container, 10);
        sViewsWithIds.put(R.id.event_ticket_purchase_payment_total_text_view, 11);
        sViewsWithIds.put(R.id.event_ticket_purchase_payment_total_view, 12);
    }
    // views
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView totalTextView;
    // listeners
    public final android.view.View.OnClickListener buyTicketsClickListener;
    public final android.view.View.OnClickListener informationClickListener;

    public EventTicketPurchasePaymentBinding2(DataBindingComponent bindingComponent, View root) {
        // There are 13 binding slots: 0 to 7 are found by tag and 8 to 12 come from the id map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public EventTicketPurchasePaymentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 passed up matches the seven observed LiveData slots, 0 to 6, handled in
        // onFieldChange.
        super(bindingComponent, root, 7
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (androidx.fragment.app.FragmentContainerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.view.View) bindings[12]
            );
        this.titleText.setTag(null);
        this.continueButton.setTag(null);
        this.paymentContainer.setTag(null);
        this.itemsList.setTag(null);
        this.totalText.setTag(null);
        this.priceText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // totalTextView, at index 3, is held here rather than in the superclass; it receives the
        // total price text.
        this.totalTextView = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.totalTextView.setTag(null);
        setRootTag(root);
        // listeners
        buyTicketsClickListener = new PositionClickListener(this, 1);
        informationClickListener = new PositionClickListener(this, 2);
        // Replaces the all-ones start value with 0x200. Every mask in executeBindings includes
        // 0x200, so the first pass reads every input and binds every view.
        invalidateAll();
    }

    @Override
    public void setPaymentViewModel(PaymentViewModel PaymentViewModel) {
        this.mPaymentViewModel = PaymentViewModel;
        synchronized(this) {
            // Bit 0x80 matches masks 0x281 and 0x3a2. A new PaymentViewModel therefore re-reads
            // the installment count and the payment model, then recomputes isRemovalAllowed and
            // the button text; no event or price views are touched.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setViewModel(EventTicketPurchaseViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 matches 0x3a2, 0x300, 0x304, 0x308, 0x310 and 0x340 but not 0x281. A new
            // view model re-reads the method count, requiresPayment, the event, both totals and
            // the ticket list, while the installment text is left alone.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatches on the value's type, not on variableId. Any other type, or null, returns
        // false and sets nothing.
        if (variable instanceof EventTicketPurchaseViewModel) {
            setViewModel((EventTicketPurchaseViewModel) variable);
        } else if (variable instanceof PaymentViewModel) {
            setPaymentViewModel((PaymentViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot number matches an updateLiveDataRegistration call in executeBindings. The
        // handler for slot n sets bit 1<<n; for example, slot 3, the total price, sets 0x8.
        switch (localFieldId) {
        case 0 :
            return onChangeTicketCount((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        case 1 :
            return onChangePaymentState((androidx.lifecycle.LiveData<br.com.velrerix.presentation.paymentnew.model.PaymentModelItem>) object, fieldId);
        case 2 :
            return onChangeEventTicket((androidx.lifecycle.LiveData<br.com.velrerix.presentation.event.model.EventDetailModel>) object, fieldId);
        case 3 :
            return onChangeTotal((androidx.lifecycle.LiveData<br.com.velrerix.domain.model.currency.Money>) object, fieldId);
        case 4 :
            return onChangeTotalLabel((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        case 5 :
            return onChangePaymentMethods((androidx.lifecycle.LiveData<java.util.HashMap<br.com.velrerix.domain.model.paymentnew.PaymentMethod, java.lang.Boolean>>) object, fieldId);
        case 6 :
            return onChangeTicketItems((androidx.lifecycle.LiveData<java.util.List<br.com.velrerix.presentation.event.model.TicketQuantityModel>>) object, fieldId);
        }
        return false;
    }
    /**
     * Worked: bit 0x1 passes masks 0x3a3 and 0x281 but not 0x3fe. Only the installment count is
     * re-read and only the button text is reset.
     */
    public final boolean onChangeTicketCount(androidx.lifecycle.LiveData<java.lang.Integer> TicketCount, int fieldId) {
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
    /**
     * Bit 0x2 passes masks 0x3a3, 0x3a2 and 0x3fe, so the method-map size, isRemovalAllowed and
     * the button's enabled state are all recomputed.
     */
    public final boolean onChangePaymentState(androidx.lifecycle.LiveData<br.com.velrerix.presentation.paymentnew.model.PaymentModelItem> PaymentState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x20 falls in masks 0x3a3 and 0x3a2, so it redoes the same size and enabled-state work
     * as a payment model change.
     */
    public final boolean onChangePaymentMethods(androidx.lifecycle.LiveData<java.util.HashMap<br.com.velrerix.domain.model.paymentnew.PaymentMethod, java.lang.Boolean>> PaymentMethods, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x4 reaches only mask 0x304: the event title is re-read and the formatted title text is
     * reset.
     */
    public final boolean onChangeEventTicket(androidx.lifecycle.LiveData<br.com.velrerix.presentation.event.model.EventDetailModel> EventTicket, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x40 reaches only mask 0x340, which rebinds the ticket list.
     */
    public final boolean onChangeTicketItems(androidx.lifecycle.LiveData<java.util.List<br.com.velrerix.presentation.event.model.TicketQuantityModel>> TicketItems, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x8 reaches only mask 0x308, which resets the price string in totalTextView.
     */
    public final boolean onChangeTotal(androidx.lifecycle.LiveData<br.com.velrerix.domain.model.currency.Money> Total, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x10 reaches only mask 0x310, which resets priceText.
     */
    public final boolean onChangeTotalLabel(androidx.lifecycle.LiveData<java.lang.String> TotalLabel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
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
            // The view model is read at click time, so a tap before setViewModel does nothing.
            // Position 1 (the continue button) navigates with BUY_TICKETS, and position 2 (the
            // title) with INFORMATION_FRAGMENT, both with a null second argument.
            final br.com.velrerix.presentation.event.pages.ticket_purchase.EventTicketPurchaseViewModel viewModel = mViewModel;
            boolean tmpIfNotNullViewModel = (viewModel != null);
            if (tmpIfNotNullViewModel) {

                // read viewModel.navigate(EventTicketPurchaseNavigationOptions.BUY_TICKETS, null)
                viewModel.navigate(EventTicketPurchaseNavigationOptions.BUY_TICKETS, null);
            }
            break;
        }
        case 2: {
            final br.com.velrerix.presentation.event.pages.ticket_purchase.EventTicketPurchaseViewModel viewModel = mViewModel;
            boolean tmpIfNotNullViewModel = (viewModel != null);
            if (tmpIfNotNullViewModel) {

                // read viewModel.navigate(EventTicketPurchaseNavigationOptions.INFORMATION_FRAGMENT, null)
                viewModel.navigate(EventTicketPurchaseNavigationOptions.INFORMATION_FRAGMENT, null);
            }
            break;
        }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and zeroed under the lock. A change arriving mid-pass then sets bits
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PaymentViewModel paymentViewModel = mPaymentViewModel;
        EventTicketPurchaseViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Integer> paymentViewModelInstallmentCountLiveData = null;
        java.lang.Integer paymentViewModelInstallmentCountLive = null;
        androidx.lifecycle.LiveData<PaymentModelItem> paymentViewModelPaymentModel = null;
        PaymentModelItem paymentViewModelPaymentModelE = null;
        HashMap<PaymentMethod, java.lang.Boolean> paymentViewModelPaymentModelGetPaymentMethods = null;
        HashMap<PaymentMethod, java.lang.Boolean> paymentViewModelPaymentModelGetPaymentMethodsE = null;
        int paymentViewModelPaymentModelGetPaymentMethodsSize = 0;
        boolean viewModelIsRemovalAllowed = false;
        boolean viewModelRequiresPayment = false;
        androidx.lifecycle.LiveData<EventDetailModel> viewModelEventLiveData = null;
        EventDetailModel viewModelEventLiveDataE = null;
        java.lang.String viewModelEventLiveDataEDescriptionText = null;
        java.lang.String string_event_ticket_purchase_ticket_payment_title = null;
        androidx.lifecycle.LiveData<Money> viewModelTotalPriceLiveData = null;
        Money viewModelTotalPriceLiveDataE = null;
        java.lang.String viewModelTotalPriceLiveDataEToString = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTotalTextLiveData = null;
        java.lang.String viewModelTotalTextLiveE = null;
        androidx.lifecycle.LiveData<List<TicketQuantityModel>> viewModelUnitModelsLiveData = null;
        List<TicketQuantityModel> viewModelUnitModelsLiveDataE = null;

        // Mask 0x3a3 gathers every bit that feeds a PaymentViewModel read. That includes the view
        // model bit 0x100, because isRemovalAllowed below needs the method count.
        if ((dirtyFlags & 0x3a3L) != 0) {

                if ((dirtyFlags & 0x281L) != 0) {

                        if (paymentViewModel != null) {
                            // read paymentViewModel.installmentCountLive
                            paymentViewModelInstallmentCountLiveData = paymentViewModel.getInstallmentCountLive();
                        }
                    // Registering even a null LiveData drops any observer left from an earlier
                    // PaymentViewModel.
                    updateLiveDataRegistration(0, paymentViewModelInstallmentCountLiveData);

                        if (paymentViewModelInstallmentCountLiveData != null) {
                            // read paymentViewModel.installmentCountLive.getValue()
                            paymentViewModelInstallmentCountLive = paymentViewModelInstallmentCountLiveData.getValue();
                        }
                }
                if ((dirtyFlags & 0x3a2L) != 0) {

                        if (paymentViewModel != null) {
                            // read paymentViewModel.paymentModel
                            paymentViewModelPaymentModel = paymentViewModel.getPaymentModel();
                        }
                    updateLiveDataRegistration(1, paymentViewModelPaymentModel);

                        if (paymentViewModelPaymentModel != null) {
                            // read paymentViewModel.paymentModel.getValue()
                            paymentViewModelPaymentModelE = paymentViewModelPaymentModel.getValue();
                        }

                        // Without a payment model or a method map the size stays 0.
                        // isRemovalAllowed is still called with 0 when a view model is set.
                        if (paymentViewModelPaymentModelE != null) {
                            // read paymentViewModel.paymentModel.getValue().paymentMethods
                            paymentViewModelPaymentModelGetPaymentMethods = paymentViewModelPaymentModelE.getPaymentMethods();
                        }
                    // The methods are a plain map of the current item; a new paymentModel item
                    // (observed above) brings its own map.

                        if (paymentViewModelPaymentModelGetPaymentMethods != null) {
                            // read paymentViewModel.paymentModel.getValue().paymentMethods
                            paymentViewModelPaymentModelGetPaymentMethodsE = paymentViewModelPaymentModelGetPaymentMethods;
                        }

                        if (paymentViewModelPaymentModelGetPaymentMethodsE != null) {
                            // read paymentViewModel.paymentModel.getValue().paymentMethods.size
                            paymentViewModelPaymentModelGetPaymentMethodsSize = paymentViewModelPaymentModelGetPaymentMethodsE.size();
                        }
                }
        }
        // Mask 0x3fe is every bit except 0x1, since the installment count feeds no view-model
        // read.
        if ((dirtyFlags & 0x3feL) != 0) {

                // The count is computed under the same mask 0x3a2 in the block above, so it is
                // always fresh when passed here rather than the default 0.
                if ((dirtyFlags & 0x3a2L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isRemovalAllowed(size)
                            viewModelIsRemovalAllowed = viewModel.isRemovalAllowed(paymentViewModelPaymentModelGetPaymentMethodsSize);
                        }
                }

                // requiresPayment is a plain call with no observed LiveData. It is re-read only
                // when the view model is replaced or on a full refresh.
                if ((dirtyFlags & 0x300L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.requiresPayment()
                            viewModelRequiresPayment = viewModel.requiresPayment();
                        }
                }

                if ((dirtyFlags & 0x304L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.eventLiveData
                            viewModelEventLiveData = viewModel.getEvent();
                        }
                    updateLiveDataRegistration(2, viewModelEventLiveData);

                        if (viewModelEventLiveData != null) {
                            // read viewModel.eventLiveData.getValue()
                            viewModelEventLiveDataE = viewModelEventLiveData.getValue();
                        }

                        if (viewModelEventLiveDataE != null) {
                            // read viewModel.event.getValue().title
                            viewModelEventLiveDataEDescriptionText = viewModelEventLiveDataE.getTitle();
                        }
                    // The title is formatted even when there is no event or title, in which case
                    // null is passed as the format argument.
                    string_event_ticket_purchase_ticket_payment_title = totalText.getResources().getString(R.string.event_ticket_purchase_ticket_payment_title, viewModelEventLiveDataEDescriptionText);
                }

                if ((dirtyFlags & 0x308L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.totalPriceLiveData
                            viewModelTotalPriceLiveData = viewModel.getTotalTicketsPrice();
                        }
                    updateLiveDataRegistration(3, viewModelTotalPriceLiveData);

                        if (viewModelTotalPriceLiveData != null) {
                            // read viewModel.totalPriceLiveData.getValue()
                            viewModelTotalPriceLiveDataE = viewModelTotalPriceLiveData.getValue();
                        }

                        // The price text is the Money value's toString(); it stays null while the
                        // LiveData has no value.
                        if (viewModelTotalPriceLiveDataE != null) {
                            // read viewModel.totalPriceLiveData.getValue().toString()
                            viewModelTotalPriceLiveDataEToString = viewModelTotalPriceLiveDataE.toString();
                        }
                }

                if ((dirtyFlags & 0x310L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.totalTextLiveData
                            viewModelTotalTextLiveData = viewModel.getTotalText();
                        }
                    updateLiveDataRegistration(4, viewModelTotalTextLiveData);

                        if (viewModelTotalTextLiveData != null) {
                            // read viewModel.totalTextLiveData.getValue()
                            viewModelTotalTextLiveE = viewModelTotalTextLiveData.getValue();
                        }
                }

                if ((dirtyFlags & 0x340L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.unitModelsLiveData
                            viewModelUnitModelsLiveData = viewModel.getUnitModels();
                        }
                    updateLiveDataRegistration(6, viewModelUnitModelsLiveData);

                        if (viewModelUnitModelsLiveData != null) {
                            // read viewModel.unitModelsLiveData.getValue()
                            viewModelUnitModelsLiveDataE = viewModelUnitModelsLiveData.getValue();
                        }
                }
        }
        // Listeners are attached only on the full-refresh bit, which the constructor sets through
        // invalidateAll.
        if ((dirtyFlags & 0x200L) != 0) {

            this.titleText.setOnClickListener(informationClickListener);
            this.continueButton.setOnClickListener(buyTicketsClickListener);
        }
        if ((dirtyFlags & 0x3a2L) != 0) {

            // The enabled state mirrors isRemovalAllowed; with no view model it is false and the
            // button is disabled.
            this.continueButton.setEnabled(viewModelIsRemovalAllowed);
        }
        // Worked: a count of 3 selects the installments text; 1, 0 or no value selects the plain
        // buy text.
        if ((dirtyFlags & 0x281L) != 0) {

            // The button says "buy", or "buy in installments" once more than one installment is
            // chosen, so it changes when the installment count changes.
            ViewExtensionsKt.setTextRes(this.continueButton, paymentViewModelInstallmentCountLive != null && paymentViewModelInstallmentCountLive > 1 ? R.string.event_ticket_purchase_buy_in_installments : R.string.event_ticket_purchase_buy);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // The payment container is visible only when requiresPayment returned true; with no
            // view model it is hidden.
            ViewExtensionsKt.setVisibleOrGone(this.paymentContainer, viewModelRequiresPayment);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            ViewExtensionsKt.setRecyclerItems(this.itemsList, viewModelUnitModelsLiveDataE);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            TextViewBindingAdapter.setText(this.totalText, string_event_ticket_purchase_ticket_payment_title);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            TextViewBindingAdapter.setText(this.priceText, viewModelTotalTextLiveE);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            TextViewBindingAdapter.setText(this.totalTextView, viewModelTotalPriceLiveDataEToString);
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
            // Assigns rather than ORs, since 0x200 alone satisfies every mask.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

}
