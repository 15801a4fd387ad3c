/*
 * Exposes the views of the ticket purchase payment screen and two bindable view models, one for
 * the purchase flow and one for payment. It inflates the screen from
 * event_ticket_purchase_payment_fragment. The one-argument inflate supplies the default binding
 * component and delegates to the two-argument form, which inflates without a parent. Concrete
 * subclasses implement the two setters that bind the models.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.velrerix.presentation.event.pages.ticket_purchase.EventTicketPurchaseViewModel;
import br.com.velrerix.presentation.paymentnew.fragments.PaymentViewModel;

import com.google.android.material.button.MaterialButton;

/**
 * UI binding for the event ticket purchase payment fragment.
 */
public abstract class EventTicketPurchasePaymentBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final MaterialButton continueButton;

    /**
     * A FragmentContainerView hosts a fragment inside this screen; the binding only keeps the
     * view.
     */
    @NonNull
    public final FragmentContainerView paymentContainer;

    @NonNull
    public final RecyclerView itemsList;

    @NonNull
    public final LinearLayout summaryLayout;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final AppCompatTextView totalText;

    @NonNull
    public final AppCompatTextView discountText;

    @NonNull
    public final AppCompatTextView priceText;

    @NonNull
    public final View divider;

    /**
     * Starts as null; setViewModel is the declared setter for it.
     */
    @Bindable
    public EventTicketPurchaseViewModel mViewModel;

    /**
     * A separate field from mViewModel, so the payment model is bound through its own setter,
     * setPaymentViewModel.
     */
    @Bindable
    public PaymentViewModel mPaymentViewModel;

    /**
     * Creates a binding instance.
     *
     * @param bindingComponent data binding component
     * @param root root view
     * @param localFieldCount local field count
     * @param titleText title text
     * @param contentLayout content layout
     * @param continueButton continue button
     * @param paymentContainer payment container
     * @param itemsList items list
     * @param summaryLayout summary layout
     * @param footerLayout footer layout
     * @param totalText total text
     * @param discountText discount text
     * @param priceText price text
     * @param divider divider view
     */
    public EventTicketPurchasePaymentBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        @NonNull TextView titleText,
        @NonNull ConstraintLayout contentLayout,
        @NonNull MaterialButton continueButton,
        @NonNull FragmentContainerView paymentContainer,
        @NonNull RecyclerView itemsList,
        @NonNull LinearLayout summaryLayout,
        @NonNull LinearLayout footerLayout,
        @NonNull AppCompatTextView totalText,
        @NonNull AppCompatTextView discountText,
        @NonNull AppCompatTextView priceText,
        @NonNull View divider) {
        super(bindingComponent, root, localFieldCount);

        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.continueButton = continueButton;
        this.paymentContainer = paymentContainer;
        this.itemsList = itemsList;
        this.summaryLayout = summaryLayout;
        this.footerLayout = footerLayout;
        this.totalText = totalText;
        this.discountText = discountText;
        this.priceText = priceText;
        this.divider = divider;
    }

    /**
     * The annotation allows null, so implementations must handle an absent purchase model.
     */
    public abstract void setViewModel(@Nullable EventTicketPurchaseViewModel viewModel);

    /**
     * Independent of setViewModel; either one can be called first.
     */
    public abstract void setPaymentViewModel(@Nullable PaymentViewModel paymentViewModel);

    @NonNull
    public static EventTicketPurchasePaymentBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the app-wide default component, which is null unless one has been registered with
        // DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Marked deprecated; the one-argument overload calls it with the default component.
     */
    @NonNull
    @Deprecated
    public static EventTicketPurchasePaymentBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the root comes back detached. The caller must
        // add getRoot() to a container, and no parent layout params are applied.
        return ViewDataBinding.<EventTicketPurchasePaymentBinding>inflateInternal(
            inflater,
            br.com.velrerix.xmission.R.layout.event_ticket_purchase_payment_fragment,
            null,
            false,
            bindingComponent);
    }
}
