/*
 * Gives the activity the root frame of its layout as a container for the folder content. Nothing
 * is bound, so a rebind only clears the pending flag. The public constructor maps the single root
 * slot, and the private one stores it.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding for download_folder_content_activity, the screen that holds one folder's content fragment: a container with no bound values. */
public class DownloadFolderContentActivityBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout rootLayout;

  private long mDirtyFlags = -1;

  public DownloadFolderContentActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot, the root itself, with no include or id tables.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }

  private DownloadFolderContentActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.rootLayout = (FrameLayout) bindings[0];
    // Clears the inflation tag on the root before setRootTag ties the root to this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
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
    // The layout declares no variables, so there is nothing to set for any id.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // With no values to write, executing the bindings only marks them done, so hasPendingBindings
    // returns false afterwards.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
