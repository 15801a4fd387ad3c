/*
 * Holds final handles to a loading indicator's progress bar, message text and LinearLayout, set
 * once by the constructor; it has no model or inflate helper.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LoadingProgressBinding extends ViewDataBinding {
  public final ProgressBar progressBar;

  public final TextView messageView;

  /**
   * This LinearLayout named root is distinct from the _root View handed to super.
   */
  public final LinearLayout root;

  public LoadingProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, TextView messageView, LinearLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.messageView = messageView;
    this.root = root;
  }
}
