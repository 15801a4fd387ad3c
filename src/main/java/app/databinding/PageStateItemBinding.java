/*
 * Binding for a state row with a retry button, a progress bar and a title text, and no bindable
 * variable. A caller uses the three-argument inflate, which adds the default binding component and
 * calls the four-argument form. That form inflates page_state_item through
 * ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.xmission.R;

import com.google.android.material.button.MaterialButton;

/**
 * Binding for page_state_item; btnRetry, pgbLoading and txtTitle share one row, and callers
 * choose which is visible per state.
 */
public abstract class PageStateItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnRetry;

  @NonNull
  public final ProgressBar pgbLoading;

  @NonNull
  public final TextView txtTitle;

  /**
   * Parameter names differ from the fields and are matched by position only: button is stored as
   * btnRetry, progressBar as pgbLoading, and messageText as txtTitle.
   */
  public PageStateItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button, ProgressBar progressBar, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRetry = button;
    this.pgbLoading = progressBar;
    this.txtTitle = messageText;
  }

  @NonNull
  public static PageStateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil has registered, possibly null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PageStateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Pass the parent with attachToRoot false when a list will attach the row itself.
    return ViewDataBinding.<PageStateItemBinding>inflateInternal(inflater, R.layout.page_state_item, root, attachToRoot, component);
  }
}
