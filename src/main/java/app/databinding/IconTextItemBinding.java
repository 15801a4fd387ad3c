/*
 * Typed references to an icon, a text and their LinearLayout container, with no bindable variable,
 * so callers fill the views directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  @NonNull
  public final LinearLayout container;

  /**
   * The concrete subclass supplies the three views after inflating, and the base constructor runs
   * before they are stored.
   */
  public IconTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView text, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.text = text;
    this.container = container;
  }
}
