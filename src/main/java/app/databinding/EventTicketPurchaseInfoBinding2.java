/*
 * Declares the views of an event ticket purchase block: a constraint layout, a title, a container,
 * a purchase button and a price text. It also declares the EventTicketPurchaseModel variable that
 * a subclass binds through setTicketPurchaseModel. The static inflate methods build the binding
 * from R.layout.event_ticket_purchase_info_fields_custom_view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.presentation.event.model.EventTicketPurchaseModel;
import br.com.velrerix.xmission.R;

public abstract class EventTicketPurchaseInfoBinding2 extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleView;
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final com.google.android.material.button.MaterialButton purchaseButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView priceView;
    // variables
    public EventTicketPurchaseModel mTicketPurchaseModel;

    /**
     * Arguments are stored by name into the matching final fields. _localFieldCount is passed
     * through to ViewDataBinding.
     */
    public EventTicketPurchaseInfoBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout root
        , androidx.appcompat.widget.AppCompatTextView titleView
        , android.widget.LinearLayout container
        , com.google.android.material.button.MaterialButton purchaseButton
        , androidx.appcompat.widget.AppCompatTextView priceView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.titleView = titleView;
        this.container = container;
        this.purchaseButton = purchaseButton;
        this.priceView = priceView;
    }

    /**
     * Nothing in this type reads mTicketPurchaseModel. The implementation decides how the model
     * reaches the views.
     */
    public abstract void setTicketPurchaseModel(@Nullable EventTicketPurchaseModel TicketPurchaseModel);

    @NonNull
    public static EventTicketPurchaseInfoBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The shorter overload supplies the library's default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static EventTicketPurchaseInfoBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The parent ViewGroup and attachToRoot follow LayoutInflater semantics. When attachToRoot
        // is true, the inflated view is added to the parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.event_ticket_purchase_info_fields_custom_view, root, attachToRoot, component);
    }

}
