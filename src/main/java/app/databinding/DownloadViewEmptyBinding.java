/*
 * Binds the title of the empty-state view. setTitle stores the text and marks bit 0x1,
 * invalidateAll marks 0x2, and either one makes executeBindings rewrite the label from the stored
 * title. The download list screen includes this layout and sets its title on a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import br.com.velrerix.xmission.R;

/** Binds download_view_empty: an icon and the title the screen gives (bit 1), bit 2 a full rebind. */
public class DownloadViewEmptyBinding extends TitleIconBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.download_view_empty_image, 2);
  }

  public long mDirtyFlags = -1L;

  public DownloadViewEmptyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: 0 the root container, 1 the label and 2 the image, which is found by id.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public DownloadViewEmptyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (LinearLayout) bindings[0], (AppCompatImageView) bindings[2], (TextView) bindings[1]);
    this.container.setTag(null);
    this.label.setTag(null);
    setRootTag(root);
    invalidateAll();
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
    // Only the title id is accepted; any other id is refused with false.
    if (br.com.velrerix.xmission.BR.title == variableId) {
      setTitle((String) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setTitle(@Nullable String title) {
    this.mTitle = title;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // The test and the clear happen under one lock, so a title set after the flags are cleared
      // still leaves them dirty for another pass.
      if (mDirtyFlags == 0) {
        return;
      }
      mDirtyFlags = 0;
    }
    // Every dirty bit leads to the same single write, so no mask test is needed.
    TextViewBindingAdapter.setText(this.label, mTitle);
  }
}
