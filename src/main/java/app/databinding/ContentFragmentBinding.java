/*
 * Binding base for a screen layout that holds two views: the binding of its included toolbar and
 * the FragmentContainerView that hosts child fragments. Subclasses pass both in through the
 * constructor, and they are kept in final fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class ContentFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarBinding2 toolbarInclude;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  public ContentFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBinding2 toolbarInclude, FragmentContainerView fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarInclude = toolbarInclude;
    this.fragmentContainer = fragmentContainer;
  }
}
