/*
 * Wires a fragment layout whose title, row list and three included state views are found once and
 * then refreshed from a single view model. Construction maps the views, adopts the three includes
 * as child bindings and forces a full first pass. Setting the view model marks it dirty and
 * schedules a pass. Each pass copies and clears the dirty bits under the lock, rewrites the title,
 * hands the view model to two of the includes, then flushes every include's own pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import br.com.velrerix.presentation.base.recyclerview.NestedRecyclerView;
import br.com.velrerix.presentation.dallatix.fragments.dallatix_series_highlighted_list.DallatixSeriesHighlightedListViewModel;
import br.com.velrerix.xmission.R;

/**
 * Binding for dallatix_series_highlighted_list_fragment: the highlighted sermons, in a row. The empty, error and loading states are the included dallatix_view_empty,
 * dallatix_view_error (whose button retries through the view model) and dallatix_view_load.
 * Dirty bits: 0x1 view model, 0x2 full rebind.
 */
public class DallatixSeriesHighlightedListFragmentBinding2 extends DallatixSeriesHighlightedListFragmentBinding {

  /**
   * Sized for the six view slots that mapBindings fills. setIncludes(0, …) places the three
   * included layouts under the root view in slot 0, where they take slots 1 to 3; the title and
   * recycler are found by id in slots 4 and 5.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sIncludes.setIncludes(0,
        new String[] {"dallatix_view_empty", "dallatix_view_error", "dallatix_view_load"},
        new int[] {1, 2, 3},
        new int[] {R.layout.dallatix_view_empty, R.layout.dallatix_view_error, R.layout.dallatix_view_load});
    sViewsWithIds.put(R.id.dallatix_series_highlighted_list_fragment_title, 4);
    sViewsWithIds.put(R.id.dallatix_series_highlighted_list_fragment_recycler, 5);
  }

  @NonNull
  private final LinearLayout mboundView0;
  /**
   * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x2 before
   * any pass runs.
   */
  private long mDirtyFlags = -1;

  public DallatixSeriesHighlightedListFragmentBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private DallatixSeriesHighlightedListFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (NestedRecyclerView) bindings[5],
        (AppCompatTextView) bindings[4],
        (MessageStateBinding) bindings[1],
        (ItemActionBinding) bindings[2],
        (DallatixSeriesListBinding) bindings[3]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registering the includes as contained bindings routes their rebind requests through this
    // binding.
    setContainedBinding((ViewDataBinding) bindings[1]);
    setContainedBinding((ViewDataBinding) bindings[2]);
    setContainedBinding((ViewDataBinding) bindings[3]);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setViewModel(@Nullable DallatixSeriesHighlightedListViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, so a pending 0x1 is dropped; nothing is lost, because the 0x3
      // mask in executeBindings covers both bits.
      mDirtyFlags = 0x2L;
    }
    this.messageStateView.invalidateAll();
    this.itemActionView.invalidateAll();
    this.seriesListView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Read after the lock is released; any include with its own pending work keeps the whole
    // binding pending.
    return this.messageStateView.hasPendingBindings() || this.itemActionView.hasPendingBindings() || this.seriesListView.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (variable == null || variable instanceof DallatixSeriesHighlightedListViewModel) {
      setViewModel((DallatixSeriesHighlightedListViewModel) variable);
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
      // Copy, then clear under the lock, so a setViewModel that arrives mid-pass sets its bit
      // again and gets another pass instead of being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    DallatixSeriesHighlightedListViewModel viewModel = this.viewModel;
    // Either bit triggers the same work: after setViewModel the flags are 0x1, after construction
    // they are 0x2, and both give a non-zero result against 0x3. A null view model is passed on as
    // it is.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.titleView, getRoot().getContext().getString(R.string.dallatix_highlighted_title));
      this.itemActionView.setItem(viewModel);
      this.seriesListView.mDallatixSeriesListModel = viewModel;
    }
    // Runs on every pass, even when neither bit was set, so the includes apply what they were just
    // given and anything they had pending themselves.
    ViewDataBinding.executeBindingsOn(this.messageStateView);
    ViewDataBinding.executeBindingsOn(this.itemActionView);
    ViewDataBinding.executeBindingsOn(this.seriesListView);
  }
}
