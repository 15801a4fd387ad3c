/*
 * Shows a load error with a retry text on the categories screen. A message change marks bit 1 and
 * is written in the next executeBindings. The click listener is attached only on a full rebind,
 * and a tap calls back into onPositionClick, which reads the retry listener at that moment. So
 * replacing the retry listener needs no view update, even though it still marks bit 2 and requests
 * a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.RetryClickListener;
import app.binding.click.PositionClickListener;

/**
 * Binds download_categories_error: the message (bit 1) and the "try again" text that asks the
 * retry listener (bit 2) to load the categories again; bit 4 is a full rebind.
 */
public class DownloadCategoriesErrorBinding extends RetryMessageBinding implements PositionClickListener.PositionClickCallback {
  /**
   * No includes and no id-only views: all three slots are views that the superclass receives.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds = null;

  public final View.OnClickListener retryClick;
  public long mDirtyFlags = -1L;

  public DownloadCategoriesErrorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public DownloadCategoriesErrorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is the root container, slot 1 the message and slot 2 the retry text.
    super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (LinearLayout) bindings[0]);
    this.container.setTag(null);
    this.messageView.setTag(null);
    this.retryView.setTag(null);
    setRootTag(root);
    // A single listener with position 1 is created per binding and reused; onPositionClick ignores
    // the position.
    this.retryClick = new PositionClickListener(this, 1);
    invalidateAll();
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
    if (br.com.velrerix.xmission.BR.message == variableId) {
      setMessage((String) variable);
      return true;
    }
    if (br.com.velrerix.xmission.BR.retryListener == variableId) {
      setRetryListener((RetryClickListener) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setMessage(@Nullable String message) {
    this.message = message;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public void setRetryListener(@Nullable RetryClickListener retryListener) {
    this.retryListener = retryListener;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // 0x5 is the message bit plus the full-rebind bit, so the text is rewritten after setMessage
    // or invalidateAll. For example, flags 0x1 or 0x4 pass this test, but 0x2 alone does not.
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(this.messageView, message);
    }
    // The listener object never changes, so it is set only on a full rebind.
    if ((dirtyFlags & 0x4L) != 0) {
      this.retryView.setOnClickListener(retryClick);
    }
  }

  @Override
  public final void onPositionClick(int position, View view) {
    RetryClickListener listener = this.retryListener;
    // Taps before a retry listener is set do nothing.
    if (listener != null) {
      listener.onRetryClick();
    }
  }
}
