/*
 * Fills the error view: the retry button gets one fixed click listener, and the message text
 * follows mErrorText. Each setter stores its value, sets a dirty bit and asks for a rebind.
 * executeBindings later takes and clears the bits under the lock and updates only the views those
 * bits cover. The constructor must finish with invalidateAll so that the first pass attaches the
 * listener and writes the text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;

import app.binding.RetryClickListener;
import br.com.velrerix.xmission.BR;

/** Concrete binding of event_view_error. Bit 1 is the view model, bit 2 the text, bit 4 a full rebind. */
public class EventViewErrorBinding2 extends EventViewErrorBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds = null;

  public final View.OnClickListener retryClickListener;
  public long mDirtyFlags = -1L;

  public EventViewErrorBinding2(DataBindingComponent bindingComponent, View root) {
    // Three slots, found through their binding tags: 0 the container, 1 the message, 2 the button.
    // The next constructor clears those tags.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public EventViewErrorBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (LinearLayout) bindings[0], (TextView) bindings[1],
        (MaterialButton) bindings[2]);
    this.container.setTag(null);
    this.errorTextView.setTag(null);
    this.retryButton.setTag(null);
    setRootTag(root);
    // A click before a view model is set does nothing.
    this.retryClickListener = v -> {
      // The view model is read at click time, so a later setViewModel takes effect without
      // reattaching the listener.
      RetryClickListener listener = mViewModel;
      if (listener != null) {
        listener.onRetryClick();
      }
    };
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 4L;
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
  public void setViewModel(RetryClickListener viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      // Bit 1 only schedules a pass. executeBindings has no work for it, because the listener
      // already reads mViewModel.
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setErrorText(String errorText) {
    this.mErrorText = errorText;
    synchronized (this) {
      mDirtyFlags |= 2L;
    }
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((RetryClickListener) variable);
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
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    // Only a full rebind (bit 4) attaches the listener, and that listener never changes
    // afterwards.
    if ((dirtyFlags & 4L) != 0) {
      this.retryButton.setOnClickListener(this.retryClickListener);
    }
    // Mask 6 covers a new text (2) and a full rebind (4). For example, flags 1 after setViewModel
    // alone leave the text untouched.
    if ((dirtyFlags & 6L) != 0) {
      TextViewBindingAdapter.setText(this.errorTextView, mErrorText);
    }
  }
}
