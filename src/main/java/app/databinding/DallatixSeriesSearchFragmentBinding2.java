package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import br.com.velrerix.presentation.dallatix.fragments.dallatix_series_list.DallatixSeriesListViewModel;
import br.com.velrerix.presentation.dallatix.pages.search.DallatixSeriesSearchViewModel;
import br.com.velrerix.xmission.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binding for dallatix_series_search_fragment: the toolbar (toolbar_with_inset_start), the filter
 * chips, the search history and result containers, the filter button, and the included error
 * (dallatix_view_error, retrying through the series list) and empty (dallatix_view_empty) states.
 * Dirty bits: 0x1 series list view model, 0x2 search view model, 0x4 full rebind.
 */
public class DallatixSeriesSearchFragmentBinding2 extends DallatixSeriesSearchFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(13);
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sIncludes.setIncludes(1,
        new String[] {"toolbar_with_inset_start", "dallatix_view_error", "dallatix_view_empty"},
        new int[] {2, 3, 4},
        new int[] {R.layout.toolbar_with_inset_start, R.layout.dallatix_view_error, R.layout.dallatix_view_empty});
    sViewsWithIds.put(R.id.dallatix_series_search_scroll_view, 5);
    sViewsWithIds.put(R.id.dallatix_series_search_filter_layout, 6);
    sViewsWithIds.put(R.id.dallatix_series_search_filter_list, 7);
    sViewsWithIds.put(R.id.dallatix_series_search_title, 8);
    sViewsWithIds.put(R.id.dallatix_series_search_empty_text, 9);
    sViewsWithIds.put(R.id.dallatix_series_search_history_fragment, 10);
    sViewsWithIds.put(R.id.dallatix_series_search_list_fragment, 11);
    sViewsWithIds.put(R.id.dallatix_series_search_add_button, 12);
  }

  @NonNull
  private final CoordinatorLayout mboundView0;
  @NonNull
  private final LinearLayout mboundView1;
  private long mDirtyFlags = -1;

  public DallatixSeriesSearchFragmentBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private DallatixSeriesSearchFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (NestedScrollView) bindings[5],
        (FloatingActionButton) bindings[12],
        (FragmentContainerView) bindings[11],
        (ItemActionBinding) bindings[3],
        (RecyclerView) bindings[7],
        (AppCompatTextView) bindings[8],
        (LinearLayoutCompat) bindings[6],
        (AppCompatTextView) bindings[9],
        (MessageStateBinding) bindings[4],
        (FragmentContainerView) bindings[10],
        (DownloadErrorBinding) bindings[2]);
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    setContainedBinding(this.emptyBinding);
    setContainedBinding(this.loadStateBinding);
    setContainedBinding(this.toolbarBinding);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setSeriesViewModel(@Nullable DallatixSeriesListViewModel seriesViewModel) {
    this.mSeriesViewModel = seriesViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  public void setSearchViewModel(@Nullable DallatixSeriesSearchViewModel searchViewModel) {
    this.mSearchViewModel = searchViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x4L;
    }
    toolbarBinding.invalidateAll();
    emptyBinding.invalidateAll();
    loadStateBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return toolbarBinding.hasPendingBindings() || emptyBinding.hasPendingBindings() || loadStateBinding.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (variable instanceof DallatixSeriesListViewModel) {
      setSeriesViewModel((DallatixSeriesListViewModel) variable);
      return true;
    }
    if (variable instanceof DallatixSeriesSearchViewModel) {
      setSearchViewModel((DallatixSeriesSearchViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x5L) != 0) {
      // the error state's button retries the result list
      this.emptyBinding.setItem(mSeriesViewModel);
    }
    ViewDataBinding.executeBindingsOn(toolbarBinding);
    ViewDataBinding.executeBindingsOn(emptyBinding);
    ViewDataBinding.executeBindingsOn(loadStateBinding);
  }
}
