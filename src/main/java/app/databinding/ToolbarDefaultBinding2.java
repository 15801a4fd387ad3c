/*
 * Holds typed references to a toolbar layout's root LinearLayout, its Toolbar and an included
 * LiveDetailAskForPrayerFragmentBinding; it has no model or inflate method of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarDefaultBinding2 extends ViewDataBinding {

  public final LinearLayout root;
  /**
   * Binding of the included layout, fixed at construction.
   */
  public final LiveDetailAskForPrayerFragmentBinding toolbarInclude;
  public final Toolbar toolbar;

  public ToolbarDefaultBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root, LiveDetailAskForPrayerFragmentBinding toolbarInclude, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.toolbarInclude = toolbarInclude;
    this.toolbar = toolbar;
  }
}
