/*
 * Gives typed access to a status row's layout, message text, action button and icon. The row is
 * inflated through inflateInternal with either the default or a given component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.xmission.R;

import com.google.android.material.button.MaterialButton;

public abstract class StatusItemBinding extends ViewDataBinding {
  public final LinearLayout mainLayout;

  public final TextView statusText;

  public final MaterialButton retryBtn;

  public final ImageView statusImg;

  /**
   * Parameter names differ from the fields: container goes to mainLayout, actionButton to retryBtn
   * and statusIcon to statusImg. The mapping is by position only.
   */
  public StatusItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView statusText, MaterialButton actionButton,
      ImageView statusIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainLayout = container;
    this.statusText = statusText;
    this.retryBtn = actionButton;
    this.statusImg = statusIcon;
  }

  public static StatusItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the row comes back unattached, and root is used only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StatusItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.status_item, root, attachToRoot, component);
  }
}
