/*
 * Binding base for the download list screen. It holds the included toolbar, empty and error
 * sub-bindings, the recycler view and the title text, plus the DownloadListViewModel that
 * DownloadListBindingImpl reads to toggle the empty and error views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import br.com.flima.powerfulrecyclerview.PowerfulRecyclerView;
import br.com.velrerix.presentation.download.fragments.download_list.DownloadListViewModel;

public abstract class DownloadListBinding extends ViewDataBinding {
  @NonNull
  public final TitleIconBinding emptyView;

  @NonNull
  public final DownloadViewErrorBinding errorView;

  @NonNull
  public final PowerfulRecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ToolbarBinding2 toolbarInclude;

  /**
   * Set through setVariable in the implementation; when it is null, the download response is
   * treated as absent and both status views are hidden.
   */
  public DownloadListViewModel mViewModel;

  public DownloadListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleIconBinding emptyView, DownloadViewErrorBinding errorView,
      PowerfulRecyclerView recyclerView, AppCompatTextView titleText,
      ToolbarBinding2 toolbarInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.toolbarInclude = toolbarInclude;
  }
}
