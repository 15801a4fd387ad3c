/*
 * Wraps a layout whose only typed view is a Toolbar, with no bindable variable. The concrete
 * subclass passes that toolbar to the constructor after inflation.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding4 extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  public ToolbarBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }
}
