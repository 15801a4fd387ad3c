/*
 * Exposes the input view and its layout for one text field, plus the model slot that the concrete
 * binding fills in setModel. Both inflate overloads end in inflateInternal with this layout's
 * resource id, so callers get back the concrete binding for that layout. The shorter overload just
 * supplies the app's default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.presentation.event.model.DocumentFieldModel;
import br.com.velrerix.xmission.R;

/**
 * Base of the binding for event_ticket_purchase_info_fields_edit_text: an attendee text field (name, e-mail, CPF, RG ...) in its input layout.
 */
public abstract class EventTicketPurchaseInfoFieldEditTextBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText editText;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout layout;

    @Nullable
    public DocumentFieldModel mModel;

    protected EventTicketPurchaseInfoFieldEditTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.google.android.material.textfield.TextInputEditText editText,
        com.google.android.material.textfield.TextInputLayout layout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.layout = layout;
    }

    public abstract void setModel(@Nullable DocumentFieldModel model);

    @Nullable
    public DocumentFieldModel getModel() {
        return mModel;
    }

    @NonNull
    public static EventTicketPurchaseInfoFieldEditTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the inflated view is not added to root, which then only supplies
        // layout parameters, as with LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EventTicketPurchaseInfoFieldEditTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<EventTicketPurchaseInfoFieldEditTextBinding>inflateInternal(inflater, R.layout.event_ticket_purchase_info_fields_edit_text, root, attachToRoot, component);
    }
}
