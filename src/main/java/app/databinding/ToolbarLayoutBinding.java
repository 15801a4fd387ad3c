/*
 * Holds final references to an AppBarState and an androidx Toolbar for a toolbar layout, set once
 * by the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarLayoutBinding extends ViewDataBinding {
  public final AppBarState appBar;

  /**
   * An androidx.appcompat Toolbar, which can be passed to an AppCompatActivity's
   * setSupportActionBar.
   */
  public final Toolbar toolbar;

  public ToolbarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarState appBar, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.toolbar = toolbar;
  }
}
