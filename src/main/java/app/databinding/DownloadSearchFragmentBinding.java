/*
 * Gives typed access to the views of the download search fragment layout: included empty, error
 * and toolbar bindings, two fragment containers, a scroll view and a results text. It also keeps
 * the DownloadListViewModel it is bound to. The inflate overloads build an instance from
 * R.layout.download_search_fragment without attaching it to any parent, so the caller places the
 * returned root view itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import br.com.velrerix.presentation.download.fragments.download_list.DownloadListViewModel;
import br.com.velrerix.xmission.R;

public abstract class DownloadSearchFragmentBinding extends ViewDataBinding {

  public final TitleIconBinding emptyView;
  public final DownloadViewErrorBinding errorView;
  public final FragmentContainerView downloadSearchDownloadListFragment;
  public final NestedScrollView scrollView;
  public final AppCompatTextView searchResultsText;
  public final FragmentContainerView resultsFragment;
  public final DownloadErrorBinding toolbar;

  /**
   * getViewModel reads this field; it is null until a view model is assigned.
   */
  public DownloadListViewModel mViewModel;

  public DownloadSearchFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TitleIconBinding toolbar,
      DownloadViewErrorBinding searchInput, FragmentContainerView listContainer,
      NestedScrollView scrollView, AppCompatTextView emptyText,
      FragmentContainerView resultsContainer, DownloadErrorBinding navigationBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = toolbar;
    this.errorView = searchInput;
    this.downloadSearchDownloadListFragment = listContainer;
    this.scrollView = scrollView;
    this.searchResultsText = emptyText;
    this.resultsFragment = resultsContainer;
    this.toolbar = navigationBar;
  }

  public DownloadListViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(DownloadListViewModel viewModel);

  /**
   * Uses the default binding component set on DataBindingUtil, so a layout that needs a specific
   * DataBindingComponent must go through the overload below.
   */
  public static DownloadSearchFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DownloadSearchFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent with attachToRoot false returns the root view detached. The cast holds only
    // while this layout maps to a subclass of this type.
    return (DownloadSearchFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.download_search_fragment, null, false, component);
  }
}
