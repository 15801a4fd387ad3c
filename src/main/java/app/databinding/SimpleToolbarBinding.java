/*
 * Wraps a layout whose only referenced view is an AppCompat Toolbar, with no model and no inflate
 * helper.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleToolbarBinding extends ViewDataBinding {
  public final Toolbar bindingToolbar;

  public SimpleToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar bindingToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bindingToolbar = bindingToolbar;
  }
}
