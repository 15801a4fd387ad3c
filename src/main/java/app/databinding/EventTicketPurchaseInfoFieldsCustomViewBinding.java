/*
 * Binds one ticket's purchase model to its form header. Every bind sets the order label and the
 * title-and-price line from the model. The "use my info" button's visibility follows the
 * canFillUserData LiveData watched in slot 0. The field views are not bound here; the layout only
 * provides a container for them. Clicking the button calls the model's fillUserData and does
 * nothing while no model is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import br.com.velrerix.presentation.event.model.EventTicketPurchaseModel;
import br.com.velrerix.xmission.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for event_ticket_purchase_info_fields_custom_view: one ticket's attendee form, its order
 * label ("Ingresso 1 de 3") and price; the fields go into container; the "use my info" button
 * fills them from the logged-in user and shows only while that is allowed (canFillUserData).
 */
public class EventTicketPurchaseInfoFieldsCustomViewBinding extends EventTicketPurchaseInfoBinding2 {

  /**
   * Assigns mapBindings indexes to views by id; the constructor casts 0 as the root, 1 the title,
   * 2 the price, 3 the button and 4 the container.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.event_ticket_purchase_info_fields_custom_title, 1);
    sViewsWithIds.put(R.id.event_ticket_purchase_info_fields_custom_price, 2);
    sViewsWithIds.put(R.id.event_ticket_purchase_info_fields_custom_use_my_info, 3);
    sViewsWithIds.put(R.id.event_ticket_purchase_info_fields_custom_container, 4);
  }

  /**
   * 0x1 marks a canFillUserData change, 0x2 a new model and 0x4 invalidation; these bits only feed
   * hasPendingBindings, since executeBindings rebinds everything regardless.
   */
  private long mDirtyFlags = -1;

  public EventTicketPurchaseInfoFieldsCustomViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private EventTicketPurchaseInfoFieldsCustomViewBinding(DataBindingComponent bindingComponent, View root, Object[] b) {
    super(bindingComponent, root, 1, (ConstraintLayout) b[0], (AppCompatTextView) b[1], (LinearLayout) b[4],
        (MaterialButton) b[3], (AppCompatTextView) b[2]);
    this.root.setTag(null);
    // The listener reads mTicketPurchaseModel at click time, so it always acts on the current
    // model.
    purchaseButton.setOnClickListener(v -> { if (mTicketPurchaseModel != null) mTicketPurchaseModel.fillUserData(); });
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setTicketPurchaseModel(@Nullable EventTicketPurchaseModel ticketPurchaseModel) {
    this.mTicketPurchaseModel = ticketPurchaseModel;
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
    if (variable instanceof EventTicketPurchaseModel) {
      setTicketPurchaseModel((EventTicketPurchaseModel) variable);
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
    synchronized (this) {
      mDirtyFlags = 0;
    }
    EventTicketPurchaseModel model = mTicketPurchaseModel;
    updateLiveDataRegistration(0, model == null ? null : model.getCanFillUserData());
    // The root view's Context is passed to the model's label and price builders to resolve their
    // text.
    android.content.Context context = getRoot().getContext();
    TextViewBindingAdapter.setText(titleView, model == null ? null : model.buildOrderLabel(context));
    // Example: title "VIP" and price text "120,00" give "VIP • 120,00".
    TextViewBindingAdapter.setText(priceView, model == null ? null : model.getTitle() + " • " + model.getPriceText(context));
    // Any value other than Boolean.TRUE, including a null LiveData value, hides the button.
    boolean canFill = model != null && Boolean.TRUE.equals(model.getCanFillUserData().getValue());
    purchaseButton.setVisibility(canFill ? View.VISIBLE : View.GONE);
  }
}
