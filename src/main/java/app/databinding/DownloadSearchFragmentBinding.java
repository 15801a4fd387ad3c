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

/**
 * Base binding for the download search fragment. The toolbar, searchInput and navigationBar fields
 * hold included-layout bindings whose types differ from what their names suggest.
 */
public abstract class DownloadSearchFragmentBinding extends ViewDataBinding {

  public final TitleIconBinding toolbar;
  public final DownloadViewErrorBinding searchInput;
  public final FragmentContainerView listContainer;
  public final NestedScrollView scrollView;
  public final AppCompatTextView emptyText;
  public final FragmentContainerView resultsContainer;
  public final DownloadErrorBinding navigationBar;

  public DownloadListViewModel mViewModel;

  public DownloadSearchFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TitleIconBinding toolbar,
      DownloadViewErrorBinding searchInput, FragmentContainerView listContainer,
      NestedScrollView scrollView, AppCompatTextView emptyText,
      FragmentContainerView resultsContainer, DownloadErrorBinding navigationBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.searchInput = searchInput;
    this.listContainer = listContainer;
    this.scrollView = scrollView;
    this.emptyText = emptyText;
    this.resultsContainer = resultsContainer;
    this.navigationBar = navigationBar;
  }

  public abstract void setViewModel(DownloadListViewModel viewModel);

  public static DownloadSearchFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DownloadSearchFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates without a parent and without attaching, so the caller has to add the root view
    // itself.
    return (DownloadSearchFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.download_search_fragment, null, false, component);
  }
}
