/*
 * Connects a choice field model to its title, radio group and "other" text input. The model's
 * three LiveData values (title error, input error, whether "other" is picked) are watched in slots
 * 0 to 2. Any change marks the binding dirty, and the next executeBindings pass reapplies the
 * errors and the input's visibility. The title and the other-text are rewritten only when the
 * model itself changes or everything is invalidated. LiveData changes reach onFieldChange only
 * while the binding has a lifecycle owner.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import br.com.velrerix.presentation.base.components.RadioGridGroup;
import br.com.velrerix.presentation.event.model.ChoiceFieldModel;
import br.com.velrerix.xmission.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for event_ticket_purchase_info_fields_choices_view: the field's title and error, and the
 * free-text input shown only while the "other" choice is picked (its text goes both ways with
 * otherText, its error is error2).
 */
public class EventTicketPurchaseInfoFieldsChoicesViewBinding extends EventTicketPurchaseInfoBinding {

  /**
   * Maps layout view ids to indexes in the array that mapBindings fills; index 0 is the root, so
   * the constructor casts indexes 1 to 4 to the title, group, input layout and input.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.event_ticket_purchase_info_fields_choices_title, 1);
    sViewsWithIds.put(R.id.event_ticket_purchase_info_fields_choices_group, 2);
    sViewsWithIds.put(R.id.event_ticket_purchase_info_fields_choices_input_layout, 3);
    sViewsWithIds.put(R.id.event_ticket_purchase_info_fields_choices_input, 4);
  }

  /**
   * Bit 0x1 means a watched LiveData changed, 0x2 a new model and 0x4 a full invalidation; -1
   * starts with every bit set, so the binding reports pending work before its first bind.
   */
  private long mDirtyFlags = -1;

  public EventTicketPurchaseInfoFieldsChoicesViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private EventTicketPurchaseInfoFieldsChoicesViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 3, (AppCompatTextView) bindings[1], (RadioGridGroup) bindings[2],
        (TextInputEditText) bindings[4], (TextInputLayout) bindings[3]);
    ((View) bindings[0]).setTag(null);
    // The supplier reads mFieldsModel at each call, so it follows the current model and yields
    // null while there is none.
    EventFieldBindings.listen(inputField, () -> mFieldsModel == null ? null : mFieldsModel.getOtherText());
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setFieldsModel(@Nullable ChoiceFieldModel fieldsModel) {
    this.mFieldsModel = fieldsModel;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, since 0x4 alone passes the 0x6 test and forces every view to be
      // rewritten.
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
    // variableId is not checked: any ChoiceFieldModel is taken as the model, and anything else is
    // refused with false.
    if (variable instanceof ChoiceFieldModel) {
      setFieldsModel((ChoiceFieldModel) variable);
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    synchronized (this) {
      mDirtyFlags |= 0x1L;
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
    ChoiceFieldModel model = mFieldsModel;
    updateLiveDataRegistration(0, model == null ? null : model.getError());
    updateLiveDataRegistration(1, model == null ? null : model.getError2());
    updateLiveDataRegistration(2, model == null ? null : model.isOtherLive());
    Integer error = model == null ? null : model.getError().getValue();
    titleView.setError(error == null ? null : titleView.getContext().getString(error));
    EventFieldBindings.showError(inputLayout, model == null ? null : model.getError2().getValue());
    boolean other = model != null && Boolean.TRUE.equals(model.isOtherLive().getValue());
    inputLayout.setVisibility(other ? View.VISIBLE : View.GONE);
    // Example: picking "other" changes isOtherLive and leaves flags at 0x1; 0x1 & 0x6 is 0, so
    // only visibility and errors update and the typed text is left alone.
    if ((flags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(titleView, model == null ? null : model.getDisplayTitle());
      EventFieldBindings.showText(inputField, model == null ? null : model.getOtherText());
    }
  }
}
