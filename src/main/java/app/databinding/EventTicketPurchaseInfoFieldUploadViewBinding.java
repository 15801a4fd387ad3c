/*
 * Declares the file field's name view and the model slot for an upload field; the concrete binding
 * wires the title and button and fills mModel in setModel. Both inflate overloads reach
 * inflateInternal with this layout id, and the shorter one uses the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.presentation.event.model.EventTicketInfoFieldFileModel;
import br.com.velrerix.xmission.R;

/**
 * Base of the binding for event_ticket_purchase_info_fields_upload_view: an attendee image or file field, with the files it accepts.
 */
public abstract class EventTicketPurchaseInfoFieldUploadViewBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView fileNameView;

    @Nullable
    public EventTicketInfoFieldFileModel mModel;

    protected EventTicketPurchaseInfoFieldUploadViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.appcompat.widget.AppCompatTextView fileNameView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fileNameView = fileNameView;
    }

    public abstract void setModel(@Nullable EventTicketInfoFieldFileModel model);

    @Nullable
    public EventTicketInfoFieldFileModel getModel() {
        return mModel;
    }

    @NonNull
    public static EventTicketPurchaseInfoFieldUploadViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates, so both overloads share one inflation path.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EventTicketPurchaseInfoFieldUploadViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<EventTicketPurchaseInfoFieldUploadViewBinding>inflateInternal(inflater, R.layout.event_ticket_purchase_info_fields_upload_view, root, attachToRoot, component);
    }
}
