/*
 * Gives the series search screen typed access to its scroll view, add button, two fragment
 * containers, list, filter layout, texts and three included bindings, and carries two view models
 * at once. Each view model has a public getter and an abstract setter, so the series list state
 * and the search state can be set independently. Inflation goes through inflateInternal with no
 * parent, which leaves attachment to the caller.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.velrerix.presentation.dallatix.fragments.dallatix_series_list.DallatixSeriesListViewModel;
import br.com.velrerix.presentation.dallatix.pages.search.DallatixSeriesSearchViewModel;
import br.com.velrerix.xmission.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class DallatixSeriesSearchFragmentBinding extends ViewDataBinding {
  public final NestedScrollView scrollView;

  public final FloatingActionButton addButton;

  public final FragmentContainerView listFragmentContainer;

  public final ItemActionBinding emptyBinding;

  public final RecyclerView seriesRecyclerView;

  public final AppCompatTextView titleText;

  public final LinearLayoutCompat filterLayout;

  public final AppCompatTextView emptyText;

  public final MessageStateBinding loadStateBinding;

  public final FragmentContainerView searchFragmentContainer;

  public final DownloadErrorBinding toolbarBinding;

  /**
   * Null until something assigns it; getSeriesViewModel returns it as is, without a check.
   */
  public DallatixSeriesListViewModel mSeriesViewModel;

  /**
   * Null until something assigns it; getSearchViewModel returns it as is.
   */
  public DallatixSeriesSearchViewModel mSearchViewModel;

  /**
   * Arguments are stored in the order given. A swapped pair of same-typed arguments, such as
   * titleText and emptyText or the two FragmentContainerView parameters, would compile but bind
   * the wrong view.
   */
  public DallatixSeriesSearchFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NestedScrollView scrollView, FloatingActionButton addButton,
      FragmentContainerView listFragmentContainer, ItemActionBinding emptyBinding,
      RecyclerView seriesRecyclerView, AppCompatTextView titleText,
      LinearLayoutCompat filterLayout, AppCompatTextView emptyText,
      MessageStateBinding loadStateBinding, FragmentContainerView searchFragmentContainer,
      DownloadErrorBinding toolbarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = scrollView;
    this.addButton = addButton;
    this.listFragmentContainer = listFragmentContainer;
    this.emptyBinding = emptyBinding;
    this.seriesRecyclerView = seriesRecyclerView;
    this.titleText = titleText;
    this.filterLayout = filterLayout;
    this.emptyText = emptyText;
    this.loadStateBinding = loadStateBinding;
    this.searchFragmentContainer = searchFragmentContainer;
    this.toolbarBinding = toolbarBinding;
  }

  public DallatixSeriesListViewModel getSeriesViewModel() {
    return mSeriesViewModel;
  }

  public DallatixSeriesSearchViewModel getSearchViewModel() {
    return mSearchViewModel;
  }

  public abstract void setSeriesViewModel(DallatixSeriesListViewModel seriesViewModel);

  public abstract void setSearchViewModel(DallatixSeriesSearchViewModel searchViewModel);

  public static DallatixSeriesSearchFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DallatixSeriesSearchFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    // The layout is inflated without a parent and is not attached, so the caller must add the
    // returned binding's root to a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dallatix_series_search_fragment, null, false, component);
  }
}
