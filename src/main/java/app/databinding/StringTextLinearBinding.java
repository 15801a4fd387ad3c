/*
 * Binding for a layout with a title text view and a content container, plus a String title value
 * set through the abstract setTitleValue.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class StringTextLinearBinding extends ViewDataBinding {
  public final TextView titleText;

  /**
   * Being a LinearLayout, it stacks any child views added to it in a single row or column.
   */
  public final LinearLayout contentLayout;

  public String mTitleValue;

  public StringTextLinearBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, LinearLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.contentLayout = contentLayout;
  }

  public abstract void setTitleValue(String titleValue);
}
