/*
 * Binds an upload field model to its title, file name view and upload button. The title text joins
 * the model's display title with its status label LiveData, and the title view's error comes from
 * the error LiveData as a string resource id. Both LiveData values (slots 0 and 1) mark the
 * binding dirty, and every pass recomputes the title and the error. Tapping the button hands the
 * current model to its open-file-options function.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import br.com.velrerix.presentation.event.model.EventTicketInfoFieldFileModel;
import br.com.velrerix.xmission.R;

/**
 * Binding for event_ticket_purchase_info_fields_upload_view: the field's title (with its error and,
 * once uploaded, the status label) and the button that opens the model's file options.
 */
public class EventTicketPurchaseInfoFieldsUploadViewBinding extends EventTicketPurchaseInfoFieldUploadViewBinding {

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Only the file name view has an id; the root (0), title (1) and button (2) are found by their
    // layout tags.
    sViewsWithIds.put(R.id.event_ticket_purchase_info_fields_upload_file_name, 3);
  }

  @NonNull private final TextView titleView;
  @NonNull private final View uploadButton;
  /**
   * 0x1 is a LiveData change, 0x4 a new model and 0x8 invalidateAll; executeBindings does not test
   * them, and they only signal pending work.
   */
  private long mDirtyFlags = -1;

  public EventTicketPurchaseInfoFieldsUploadViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private EventTicketPurchaseInfoFieldsUploadViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2, (AppCompatTextView) bindings[3]);
    ((View) bindings[0]).setTag(null);
    this.titleView = (TextView) bindings[1];
    this.titleView.setTag(null);
    this.uploadButton = (View) bindings[2];
    this.uploadButton.setTag(null);
    // Reads mModel at click time and does nothing while none is set.
    this.uploadButton.setOnClickListener(v -> {
      EventTicketInfoFieldFileModel model = mModel;
      if (model != null) model.getOpenFileOptionsFunc().invoke(model);
    });
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setModel(@Nullable EventTicketInfoFieldFileModel model) {
    this.mModel = model;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x8L;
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
    if (variable instanceof EventTicketInfoFieldFileModel) {
      setModel((EventTicketInfoFieldFileModel) variable);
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
    EventTicketInfoFieldFileModel model = mModel;
    updateLiveDataRegistration(0, model == null ? null : model.getError());
    updateLiveDataRegistration(1, model == null ? null : model.getStatusLabel());
    String status = model == null ? null : model.getStatusLabel().getValue();
    String title = model == null ? null : model.getDisplayTitle();
    // Example: title "RG" with status "Enviado" shows "RG (Enviado)"; a null or empty status, or a
    // missing title, leaves the title as it is.
    if (title != null && status != null && !status.isEmpty()) title = title + " (" + status + ")";
    TextViewBindingAdapter.setText(titleView, title);
    Integer error = model == null ? null : model.getError().getValue();
    // The error is a string resource id; null clears the error, otherwise its text is looked up
    // through the view's Context.
    titleView.setError(error == null ? null : titleView.getContext().getString(error));
  }
}
