/*
 * Binds the downloads home layout: two fragment containers, a scroll view, a category button and
 * four included layouts, with slots for a list view model and a home view model. Both models have
 * public getters and abstract setters, so callers can read them back freely while the concrete
 * binding handles assignment. The one-argument inflate builds the layout with no parent and the
 * default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import br.com.velrerix.presentation.base.components.CategoryButtonViewDownloads;
import br.com.velrerix.presentation.download.fragments.download_home.DownloadHomeViewModel;
import br.com.velrerix.presentation.download.fragments.download_list.DownloadListViewModel;
import br.com.velrerix.xmission.R;

public abstract class DownloadHomeFragmentBinding extends ViewDataBinding {
  /**
   * A FragmentContainerView host; this binding only references it and never adds a fragment.
   */
  public final FragmentContainerView homeListContainer;

  public final FragmentContainerView homeDetailContainer;

  public final NestedScrollView downloadScrollView;

  public final CategoryButtonViewDownloads categoryButton;

  /**
   * Bindings of included layouts, whose own fields give access to the nested views.
   */
  public final RetryMessageBinding downloadHeader;

  public final LinearContainerBinding downloadItemSlot;

  public final TitleIconBinding downloadEmptySlot;

  public final DownloadViewErrorBinding downloadProgressSlot;

  public final DownloadErrorBinding downloadErrorSlot;

  public DownloadListViewModel mDownloadListViewModel;

  public DownloadHomeViewModel mDownloadHomeViewModel;

  public DownloadHomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView homeListContainer, FragmentContainerView homeDetailContainer,
      NestedScrollView downloadScrollView, CategoryButtonViewDownloads categoryButton,
      RetryMessageBinding downloadHeader, LinearContainerBinding downloadItemSlot,
      TitleIconBinding downloadEmptySlot, DownloadViewErrorBinding downloadProgressSlot,
      DownloadErrorBinding downloadErrorSlot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeListContainer = homeListContainer;
    this.homeDetailContainer = homeDetailContainer;
    this.downloadScrollView = downloadScrollView;
    this.categoryButton = categoryButton;
    this.downloadHeader = downloadHeader;
    this.downloadItemSlot = downloadItemSlot;
    this.downloadEmptySlot = downloadEmptySlot;
    this.downloadProgressSlot = downloadProgressSlot;
    this.downloadErrorSlot = downloadErrorSlot;
  }

  /**
   * Returns the field as stored, which is null until a model has been assigned.
   */
  public DownloadListViewModel getDownloadListViewModel() {
    return mDownloadListViewModel;
  }

  public DownloadHomeViewModel getDownloadHomeViewModel() {
    return mDownloadHomeViewModel;
  }

  public abstract void setDownloadListViewModel(DownloadListViewModel downloadListViewModel);

  public abstract void setDownloadHomeViewModel(DownloadHomeViewModel downloadHomeViewModel);

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container until the
   * caller adds it somewhere.
   */
  public static DownloadHomeFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DownloadHomeFragmentBinding inflate(LayoutInflater inflater, Object component) {
    // attachToRoot is false because there is no root to attach to.
    return ViewDataBinding.<DownloadHomeFragmentBinding>inflateInternal(inflater, R.layout.download_home_fragment, null, false, component);
  }
}
