/*
 * Holds typed references to the list screen's views and its three included bindings, plus the view
 * model slot that a concrete subclass fills through setViewModel. Both inflate methods end in
 * inflateInternal with a null parent and no attachment, so the caller has to place the returned
 * root view in a container.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.presentation.base.recyclerview.NestedRecyclerView;
import br.com.velrerix.presentation.dallatix.fragments.dallatix_list.DallatixListViewModel;
import br.com.velrerix.xmission.R;

/**
 * Binding for the dallatix list screen; it holds the list, an empty-state layout, a title and three
 * included bindings.
 */
public abstract class DallatixListFragmentBinding extends ViewDataBinding {
  public final NestedRecyclerView recyclerView;

  public final LinearLayout emptyLayout;

  public final AppCompatTextView titleText;

  public final MessageStateBinding loadStateBinding;

  public final ItemActionBinding errorBinding;

  public final DallatixSeriesListBinding progressBinding;

  /**
   * Stays null until something assigns it. Unlike the series search binding, this class declares
   * no getter for it.
   */
  public DallatixListViewModel mViewModel;

  public DallatixListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedRecyclerView recyclerView, LinearLayout emptyLayout, AppCompatTextView titleText,
      MessageStateBinding loadStateBinding, ItemActionBinding errorBinding,
      DallatixSeriesListBinding progressBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.emptyLayout = emptyLayout;
    this.titleText = titleText;
    this.loadStateBinding = loadStateBinding;
    this.errorBinding = errorBinding;
    this.progressBinding = progressBinding;
  }

  public abstract void setViewModel(DallatixListViewModel viewModel);

  public static DallatixListFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DallatixListFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    // The null parent means the inflated root has no parent layout parameters until the caller
    // adds it to a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dallatix_list_fragment, null, false, component);
  }
}
