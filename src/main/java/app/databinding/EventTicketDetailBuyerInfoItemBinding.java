/*
 * Shows one buyer answer as a field name and a value. setItem and setVariable store the
 * EventTicketBuyerInfo and request a rebind. executeBindings picks what to display from the item's
 * fields in a fixed order of priority and writes both texts, clearing them when there is no item.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import event.model.EventTicketBuyerInfo;
import br.com.velrerix.xmission.R;

/**
 * Binding for event_ticket_detail_buyer_info_item: one answer the buyer gave for a ticket field,
 * its field name and the answer (the text, else the chosen option, else the file or image sent).
 */
public class EventTicketDetailBuyerInfoItemBinding extends ViewDataBinding {

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.event_ticket_detail_buyer_info_item_label, 1);
    sViewsWithIds.put(R.id.event_ticket_detail_buyer_info_item_value, 2);
  }

  @NonNull public final TextView labelText;
  @NonNull public final TextView valueText;
  @Nullable private EventTicketBuyerInfo mItem;
  /**
   * Bit 1 marks a new item and bit 2 a full rebind; the initial -1 keeps the binding pending until
   * the first pass.
   */
  private long mDirtyFlags = -1;

  public EventTicketDetailBuyerInfoItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private EventTicketDetailBuyerInfoItemBinding(DataBindingComponent bindingComponent, View root, Object[] b) {
    super(bindingComponent, root, 0);
    ((View) b[0]).setTag(null);
    labelText = (TextView) b[1];
    valueText = (TextView) b[2];
    setRootTag(root);
    invalidateAll();
  }

  public void setItem(@Nullable EventTicketBuyerInfo item) {
    this.mItem = item;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
    // Any EventTicketBuyerInfo is taken whatever the variableId; other values return false.
    if (variable instanceof EventTicketBuyerInfo) {
      setItem((EventTicketBuyerInfo) variable);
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
    EventTicketBuyerInfo item = mItem;
    String value = null;
    if (item != null) {
      // Non-empty text wins, and empty text falls through. For example, info "" with option null
      // and file "a.pdf" shows "a.pdf". The image is used only when info is null or empty and
      // option and file are both null, and the image itself may be null.
      if (item.getInfo() != null && !item.getInfo().isEmpty()) value = item.getInfo();
      else if (item.getOption() != null) value = item.getOption().getName();
      else if (item.getFile() != null) value = item.getFile();
      else value = item.getImage();
    }
    // A null item clears both the label and the value.
    TextViewBindingAdapter.setText(labelText, item == null ? null : item.getFieldName());
    TextViewBindingAdapter.setText(valueText, value);
  }
}
