/*
 * Binding for the feeling main dialog, a layout with no bound expressions, so it only locates its
 * views. The close button, error text, list, loading icon, send button and message are found by
 * their ids in slots 1 to 6 and handed to the parent class; slot 0 is the root container. Because
 * nothing is bound, executeBindings only clears the dirty flags that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import br.com.velrerix.xmission.R;

/**
 * Binds feeling_main_dialog; the layout has no variables, every view is found by id.
 */
public class FeelingMainDialogBinding2 extends FeelingMainDialogBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.feeling_main_dialog_close, 1);
    sViewsWithIds.put(R.id.feeling_main_dialog_error, 2);
    sViewsWithIds.put(R.id.feeling_main_dialog_list, 3);
    sViewsWithIds.put(R.id.feeling_main_dialog_loading_icon, 4);
    sViewsWithIds.put(R.id.feeling_main_dialog_send_button, 5);
    sViewsWithIds.put(R.id.feeling_main_dialog_message, 6);
  }

  public final LinearLayout mboundView0;
  public long mDirtyFlags;

  public FeelingMainDialogBinding2(DataBindingComponent bindingComponent, View root) {
    // Seven slots: the root plus the six ids in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public FeelingMainDialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2],
        (RecyclerView) bindings[3], (ProgressBar) bindings[4], (Button) bindings[5], (AppCompatTextView) bindings[6]);
    this.mDirtyFlags = -1L;
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // There are no views to update. Clearing the flags ends the pending state that
      // hasPendingBindings reports.
      mDirtyFlags = 0;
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
      // Any nonzero value makes hasPendingBindings true until the next executeBindings.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
}
