/*
 * Binds the action row. setTitle and setItem each store their value, OR in their bit and request a
 * rebind. executeBindings takes and clears the flags under the lock, then refreshes only the views
 * whose own bit or the full-rebind bit is set. The icon is mapped by id, but no binding here
 * touches it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.RetryClickListener;
import br.com.velrerix.xmission.BR;
import br.com.velrerix.xmission.R;

import com.google.android.material.button.MaterialButton;

/**
 * Binds item_action: the label shows the title and the button calls the item's retry action.
 * Built on an included root (item_action has no data-binding mapper entry), so the views are
 * found by id.
 */
public class ItemActionBinding2 extends ItemActionBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.item_action_button, 1);
    sViewsWithIds.put(R.id.item_action_icon, 2);
    sViewsWithIds.put(R.id.item_action_label, 3);
  }

  public long mDirtyFlags;

  public ItemActionBinding2(DataBindingComponent bindingComponent, View root) {
    // Four slots: 0 is the root container, and 1 to 3 are the button, icon and label found by id.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public ItemActionBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (MaterialButton) bindings[1]
        , (AppCompatImageView) bindings[2]
        , (TextView) bindings[3]
        , (LinearLayout) bindings[0]
        );
    this.mDirtyFlags = -1L;
    this.container.setTag(null);
    this.setRootTag(root);
    this.invalidateAll();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // 0x1 title, 0x2 item, 0x4 full rebind.
    if ((dirtyFlags & 0x5L) != 0) {
      // Runs for a title change (0x1) or a full rebind (0x4). For example, after only setTitle the
      // flags are 0x1, so the label updates and the click listener is left alone.
      TextViewBindingAdapter.setText(this.labelText, mTitle);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // Copied to a local so the lambda keeps this pass's item; a null item removes the click
      // listener.
      final RetryClickListener item = mItem;
      this.actionButton.setOnClickListener(item == null ? null : v -> item.onRetryClick());
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigned, not ORed: 0x4 alone matches both masks, so the next pass sets both the label and
      // the listener.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public void setTitle(@Nullable String title) {
    this.mTitle = title;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.title);
    super.requestRebind();
  }

  @Override
  public void setItem(@Nullable RetryClickListener item) {
    this.mItem = item;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Other ids return false without touching the flags; a value of the wrong type throws
    // ClassCastException at the cast.
    boolean variableSet = true;
    if (BR.title == variableId) {
      setTitle((String) variable);
    } else if (BR.item == variableId) {
      setItem((RetryClickListener) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
