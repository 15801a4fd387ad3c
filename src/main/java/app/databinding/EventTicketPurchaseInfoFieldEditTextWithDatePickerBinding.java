/*
 * Declares the date field's input and layout and the TextFieldModel slot; the concrete binding
 * sets mModel in setModel. Unlike the plain text field it has a single inflate, which always
 * passes the app's default binding component to inflateInternal for this layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import br.com.velrerix.presentation.event.model.TextFieldModel;
import br.com.velrerix.xmission.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/** Base of the binding for event_ticket_purchase_info_fields_edit_text_with_date_dialog: an attendee date field filled from a date picker. */
public abstract class EventTicketPurchaseInfoFieldEditTextWithDatePickerBinding extends ViewDataBinding {
  @NonNull public final TextInputEditText editText;
  @NonNull public final TextInputLayout layout;
  /**
   * Holds the field model last given to setModel, null until then; getModel reads it back.
   */
  @Nullable public TextFieldModel mModel;

  protected EventTicketPurchaseInfoFieldEditTextWithDatePickerBinding(Object bindingComponent, View root, int localFieldCount,
      TextInputEditText editText, TextInputLayout layout) {
    super(bindingComponent, root, localFieldCount);
    this.editText = editText;
    this.layout = layout;
  }

  public abstract void setModel(@Nullable TextFieldModel model);

  @Nullable
  public TextFieldModel getModel() {
    return mModel;
  }

  @NonNull
  public static EventTicketPurchaseInfoFieldEditTextWithDatePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The resource id fixes which layout is inflated and so which concrete binding comes back;
    // with attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<EventTicketPurchaseInfoFieldEditTextWithDatePickerBinding>inflateInternal(inflater,
        R.layout.event_ticket_purchase_info_fields_edit_text_with_date_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
