/*
 * Binding for a header row with a container, an icon and a label, plus a String title slot set
 * through the abstract setHeaderTitle.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class StringHeaderBinding extends ViewDataBinding {
  public final LinearLayout headerLayout;

  public final AppCompatImageView headerIcon;

  public final TextView headerLabel;

  /**
   * Null until a title is assigned; because the field is public, direct writes skip the setter.
   */
  public String mHeaderTitle;

  public StringHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout headerLayout, AppCompatImageView headerIcon, TextView headerLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.headerIcon = headerIcon;
    this.headerLabel = headerLabel;
  }

  public abstract void setHeaderTitle(String headerTitle);
}
