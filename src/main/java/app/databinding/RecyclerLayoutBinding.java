/*
 * Pairs a RecyclerView with a nested ToolbarDefaultBinding for one layout, both fixed at
 * construction.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerLayoutBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  /**
   * Typed as ToolbarDefaultBinding, so this is a nested binding object, not a view.
   */
  public final ToolbarDefaultBinding itemBinder;

  public RecyclerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, ToolbarDefaultBinding itemBinder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.itemBinder = itemBinder;
  }
}
