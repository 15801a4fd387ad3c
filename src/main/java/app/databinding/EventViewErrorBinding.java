/*
 * Holds the error layout's container, message text and retry button, plus the two values the
 * layout shows or calls. A subclass implements the setters and turns those values into view
 * updates.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.binding.RetryClickListener;

/** The events' error view (event_view_error): a message and a retry button that calls the view model. */
public abstract class EventViewErrorBinding extends ViewDataBinding {
  public final LinearLayout container;
  public final TextView errorTextView;
  public final MaterialButton retryButton;

  /**
   * Last values passed to the setters. The subclass reads them when it rebinds or when the button
   * is clicked.
   */
  public String mErrorText;
  public RetryClickListener mViewModel;

  public EventViewErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView errorTextView, MaterialButton retryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.errorTextView = errorTextView;
    this.retryButton = retryButton;
  }

  public abstract void setErrorText(String errorText);

  public abstract void setViewModel(RetryClickListener viewModel);
}
