/*
 * Binds a ticket purchase field view, made of a title, a radio grid of choices and a text input
 * inside its layout, to a ChoiceFieldModel. Callers inflate it and pass the model to
 * setFieldsModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.presentation.base.components.RadioGridGroup;
import br.com.velrerix.presentation.event.model.ChoiceFieldModel;
import br.com.velrerix.xmission.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class EventTicketPurchaseInfoBinding extends ViewDataBinding {
  public final RadioGridGroup choicesGroup;

  public final AppCompatTextView titleView;

  public final TextInputEditText inputField;

  public final TextInputLayout inputLayout;

  /**
   * Starts null; the constructor does not set it.
   */
  public ChoiceFieldModel mFieldsModel;

  /**
   * The constructor takes titleView before choicesGroup, the reverse of the field order, so
   * arguments must follow the parameter list, not the fields.
   */
  public EventTicketPurchaseInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView titleView, RadioGridGroup choicesGroup,
      TextInputEditText inputField, TextInputLayout inputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.choicesGroup = choicesGroup;
    this.titleView = titleView;
    this.inputField = inputField;
    this.inputLayout = inputLayout;
  }

  public abstract void setFieldsModel(ChoiceFieldModel fieldsModel);

  public static EventTicketPurchaseInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EventTicketPurchaseInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The event_ticket_purchase_info_fields_choices_view layout supplies the views; this
    // four-argument form takes an explicit binding component.
    return ViewDataBinding.inflateInternal(inflater, R.layout.event_ticket_purchase_info_fields_choices_view, root, attachToRoot, component);
  }
}
