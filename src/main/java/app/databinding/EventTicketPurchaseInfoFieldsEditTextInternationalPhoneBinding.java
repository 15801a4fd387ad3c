/*
 * Binds a PhoneFieldModel to the phone input beside the country code picker. The model's error
 * LiveData sits in slot 0 and its phoneValue observable in slot 1. An error change only reapplies
 * the error. A phone value change, a new model or invalidateAll also rewrites the input text.
 * Typing goes back to phoneValue through the constructor's listener, which reads mModel at call
 * time and so follows model swaps.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import br.com.velrerix.presentation.event.model.PhoneFieldModel;
import br.com.velrerix.xmission.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

/** Binding for event_ticket_purchase_info_fields_edit_text_international_phone: the number typed goes both ways with the model's phoneValue; its error shows under the input. */
public class EventTicketPurchaseInfoFieldsEditTextInternationalPhoneBinding extends EventPhoneFieldBinding {

  /**
   * Maps ids to mapBindings indexes; 0 is the root, and the constructor casts 1 to the picker, 2
   * to the layout and 3 to the input.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.event_ticket_purchase_info_fields_phone_country_picker, 1);
    sViewsWithIds.put(R.id.event_ticket_purchase_info_fields_phone_layout, 2);
    sViewsWithIds.put(R.id.event_ticket_purchase_info_fields_phone_edit_text, 3);
  }

  /**
   * Bits: 0x1 error changed, 0x2 model set, 0x4 invalidateAll, 0x8 phone value changed; -1 keeps
   * everything pending until the first bind.
   */
  private long mDirtyFlags = -1;

  public EventTicketPurchaseInfoFieldsEditTextInternationalPhoneBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private EventTicketPurchaseInfoFieldsEditTextInternationalPhoneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2, (TextInputEditText) bindings[3], (TextInputLayout) bindings[2], (CountryCodePicker) bindings[1]);
    ((View) bindings[0]).setTag(null);
    EventFieldBindings.listen(phoneEditText, () -> mModel == null ? null : mModel.getPhoneValue());
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setModel(@Nullable PhoneFieldModel model) {
    this.mModel = model;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
    if (variable instanceof PhoneFieldModel) {
      setModel((PhoneFieldModel) variable);
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    synchronized (this) {
      // Slot 1 is the phone value, so it sets 0x8, which the 0xE mask in executeBindings lets
      // through; any other slot is the error.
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
    PhoneFieldModel model = mModel;
    updateLiveDataRegistration(0, model == null ? null : model.getError());
    updateRegistration(1, model == null ? null : model.getPhoneValue());
    EventFieldBindings.showError(phoneLayout, model == null ? null : model.getError().getValue());
    // Example: after setModel the flags hold 0x2, and 0x2 & 0xE is 2, so the new model's number is
    // written into the input.
    if ((flags & 0xEL) != 0) {
      EventFieldBindings.showText(phoneEditText, model == null ? null : model.getPhoneValue());
    }
  }
}
