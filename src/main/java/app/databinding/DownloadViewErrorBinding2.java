/*
 * Binds the error view. setErrorText marks bit 0x1 and the text is written to the message view;
 * setViewModel marks 0x2. A full rebind (0x4) writes the text and attaches the single retry
 * listener. The listener calls onPositionClick, which reads the view model at tap time, so a new
 * view model takes effect without touching the button.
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
import com.google.android.material.button.MaterialButton;

/** Binds download_view_error: bit 1 the message, bit 2 the view model, bit 4 a full rebind. */
public class DownloadViewErrorBinding2 extends DownloadViewErrorBinding implements PositionClickListener.PositionClickCallback {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds = null;

  @NonNull
  public final LinearLayout rootLayout;
  public final View.OnClickListener retryClick;
  public long mDirtyFlags = -1L;

  public DownloadViewErrorBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: 0 the root, 1 the message and 2 the retry button; there are no includes or
    // id-only views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public DownloadViewErrorBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1], (MaterialButton) bindings[2]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.errorText.setTag(null);
    this.retryButton.setTag(null);
    setRootTag(root);
    // Position 1 is fixed; onPositionClick does not look at it.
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
    // Only the view model is accepted by id; the error text is set through setErrorText directly.
    if (br.com.velrerix.xmission.BR.viewModel == variableId) {
      setViewModel((RetryClickListener) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setErrorText(@Nullable String errorText) {
    this.mErrorText = errorText;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public void setViewModel(@Nullable RetryClickListener viewModel) {
    this.mViewModel = viewModel;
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
    // 0x5 covers the message and full-rebind bits. For example, flags of 0x2 from setViewModel
    // alone skip both blocks.
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(this.errorText, mErrorText);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // Attached only on a full rebind, since the listener object never changes.
      this.retryButton.setOnClickListener(retryClick);
    }
  }

  /** The retry button: the bound view model loads again; nothing happens before one is bound. */
  @Override
  public final void onPositionClick(int position, View view) {
    RetryClickListener viewModel = this.mViewModel;
    if (viewModel != null) {
      viewModel.onRetryClick();
    }
  }
}
