/*
 * Shows a retry message and button when the buyer answers could not be loaded. setItem stores the
 * RetryClickListener and requests a rebind, whose only work is enabling the button when a listener
 * is present. The click reads the listener at click time and calls its onRetryClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import app.binding.RetryClickListener;
import br.com.velrerix.xmission.R;
import com.google.android.material.button.MaterialButton;

/** Binding for event_ticket_buyer_info_view_error: the buyer's answers failed to load; the button retries through the item. */
public class EventTicketBuyerInfoViewErrorBinding extends ListItemBinding {

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.event_ticket_buyer_info_view_error_message, 1);
    sViewsWithIds.put(R.id.event_ticket_buyer_info_view_error_button, 2);
  }

  private long mDirtyFlags = -1;

  public EventTicketBuyerInfoViewErrorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private EventTicketBuyerInfoViewErrorBinding(DataBindingComponent bindingComponent, View root, Object[] b) {
    // Index 0 is the container, 1 the message and 2 the button, passed in the order the base class
    // expects.
    super(bindingComponent, root, 0, (MaterialButton) b[2], (TextView) b[1], (LinearLayout) b[0]);
    container.setTag(null);
    actionButton.setOnClickListener(v -> { if (mItem != null) mItem.onRetryClick(); });
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setItem(@Nullable RetryClickListener item) {
    this.mItem = item;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 2 means a full rebind and bit 1 a new item; both lead to the same enable step.
      mDirtyFlags = 0x2L;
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
    // Matches on the value's type, not on variableId.
    if (variable instanceof RetryClickListener) {
      setItem((RetryClickListener) variable);
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // With no item the button stays disabled, so it cannot be tapped until setItem supplies a
    // listener.
    actionButton.setEnabled(mItem != null);
  }
}
