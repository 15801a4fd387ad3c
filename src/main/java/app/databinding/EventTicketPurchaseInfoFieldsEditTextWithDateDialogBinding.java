/*
 * Binds a TextFieldModel to a date input. The error LiveData (slot 0) is shown on every pass, and
 * the textValue observable (slot 1) is written into the input when the text, the model or
 * everything changes. The listener added in the constructor carries the input's text back to
 * whichever model is current when it fires.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import br.com.velrerix.presentation.event.model.TextFieldModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/** Binding for event_ticket_purchase_info_fields_edit_text_with_date_dialog: the picked date (dd/MM/yyyy) shows from the model's textValue and goes back to it; its error shows under the input. */
public class EventTicketPurchaseInfoFieldsEditTextWithDateDialogBinding extends EventTicketPurchaseInfoFieldEditTextWithDatePickerBinding {

  private long mDirtyFlags = -1;

  public EventTicketPurchaseInfoFieldsEditTextWithDateDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // With no id map, both views come from their layout tags: index 0 is the input layout and
    // index 1 the input.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }

  private EventTicketPurchaseInfoFieldsEditTextWithDateDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2, (TextInputEditText) bindings[1], (TextInputLayout) bindings[0]);
    editText.setTag(null);
    layout.setTag(null);
    EventFieldBindings.listen(editText, () -> mModel == null ? null : mModel.getTextValue());
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setModel(@Nullable TextFieldModel model) {
    this.mModel = model;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 on its own satisfies the 0xE test, so a full invalidation rewrites the text as well as
      // the error.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (variable instanceof TextFieldModel) {
      setModel((TextFieldModel) variable);
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    synchronized (this) {
      // Slot 1 (the text) sets 0x8; everything else, which is the error slot, sets 0x1.
      mDirtyFlags |= localFieldId == 1 ? 0x8L : 0x1L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long flags;
    synchronized (this) {
      flags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    TextFieldModel model = mModel;
    updateLiveDataRegistration(0, model == null ? null : model.getError());
    updateRegistration(1, model == null ? null : model.getTextValue());
    // Runs whatever the flags are, so the error follows its LiveData even when the text is not
    // touched.
    EventFieldBindings.showError(layout, model == null ? null : model.getError().getValue());
    if ((flags & 0xEL) != 0) {
      EventFieldBindings.showText(editText, model == null ? null : model.getTextValue());
    }
  }
}
