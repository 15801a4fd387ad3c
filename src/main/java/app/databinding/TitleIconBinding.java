/*
 * Holds a LinearLayout with an icon and a text label, plus a title string supplied through
 * setTitle; it has no inflate helper.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class TitleIconBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final AppCompatImageView icon;

  public final TextView label;

  /**
   * Title string, null until assigned; the constructor does not set it.
   */
  public String mTitle;

  public TitleIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, AppCompatImageView icon, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.icon = icon;
    this.label = label;
  }

  /**
   * Abstract, so what the title does to the views is decided by the concrete subclass.
   */
  public abstract void setTitle(String title);
}
