/*
 * Abstract binding for the error view: it exposes the message text and retry button, and keeps the
 * error text and retry listener last given. A concrete subclass resolves the views, implements
 * both setters and wires the button so that a tap reaches the stored listener.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.binding.RetryClickListener;
import com.google.android.material.button.MaterialButton;

/**
 * Binding base for download_view_error: the error message and a retry button that asks the bound
 * view model to load again.
 */
public abstract class DownloadViewErrorBinding extends ViewDataBinding {
  @NonNull
  public final TextView errorText;

  @NonNull
  public final MaterialButton retryButton;

  @Nullable
  public String mErrorText;

  @Nullable
  public RetryClickListener mViewModel;

  public DownloadViewErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView errorText, MaterialButton retryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorText = errorText;
    this.retryButton = retryButton;
  }

  public abstract void setErrorText(@Nullable String errorText);

  public abstract void setViewModel(@Nullable RetryClickListener viewModel);
}
