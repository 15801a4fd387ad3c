/*
 * Gives typed access to a load-state row made of a container, a progress bar and a message text.
 * The row is inflated with either DataBindingUtil's default component or a given one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.xmission.R;

public abstract class LoadStateItemBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final ProgressBar progressBar;

  public final TextView messageText;

  public LoadStateItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, ProgressBar progressBar, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.progressBar = progressBar;
    this.messageText = messageText;
  }

  public static LoadStateItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Unlike the screen bindings, this form takes a parent and an attach flag. With attachToRoot
    // false, root still supplies layout parameters, but the row is returned unattached for the
    // caller to add.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoadStateItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.load_state_item, root, attachToRoot, component);
  }
}
