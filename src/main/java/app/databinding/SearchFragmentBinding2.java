/*
 * Binds the search screen's list and empty views to the view model's hasSearches LiveData, and
 * binds the clear text to the clear-history call. setViewModel raises bit 0x2, a LiveData change
 * arrives through onFieldChange as bit 0x1, and invalidateAll sets 0x4. executeBindings snapshots
 * and clears these bits under the lock, then redoes only the parts they affect. The LiveData is
 * observed in local field slot 0 and is re-registered on every visibility pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import br.com.flima.powerfulrecyclerview.PowerfulRecyclerView;
import br.com.velrerix.presentation.search.SearchViewModel;
import br.com.velrerix.xmission.BR;
import br.com.velrerix.xmission.R;

/**
 * Binds search_fragment: the history list shows while viewModel.hasSearches is true, the empty
 * message otherwise; the "clear" text empties the history. The toolbar (text_top) and the action
 * row (item_action) are plain includes, bound here by their root ids.
 */
public class SearchFragmentBinding2 extends SearchFragmentBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 5 to 8 are found by id; slots 1 to 4 come from binding tags.
    sViewsWithIds.put(R.id.search_fragment_recycler, 5);
    sViewsWithIds.put(R.id.search_fragment_empty_text, 6);
    sViewsWithIds.put(R.id.search_fragment_toolbar, 7);
    sViewsWithIds.put(R.id.search_fragment_loading, 8);
  }

  public final LinearLayout container;
  public long mDirtyFlags;

  public SearchFragmentBinding2(DataBindingComponent bindingComponent, View root) {
    // Nine slots: root 0, tagged views 1-4, views found by id 5-8.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  public SearchFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field: slot 0 holds the observed hasSearches LiveData. Slot 7 is bound as a
    // text_top view binding, and slot 8 is wrapped in a new ItemActionBinding2.
    super(bindingComponent, root, 1
        , TextTopBinding.bind((View) bindings[7])
        , (LinearLayout) bindings[1]
        , (AppCompatTextView) bindings[2]
        , (PowerfulRecyclerView) bindings[5]
        , (LinearLayout) bindings[3]
        , (AppCompatTextView) bindings[6]
        , new ItemActionBinding2(bindingComponent, (View) bindings[8])
        );
    this.mDirtyFlags = -1L;
    this.container = (LinearLayout) bindings[0];
    this.container.setTag(null);
    this.layout.setTag(null);
    this.text.setTag(null);
    this.emptyLayout.setTag(null);
    ((View) bindings[4]).setTag(null);
    this.setRootTag(root);
    this.invalidateAll();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only a whole-value change of the slot 0 LiveData counts. It marks visibility dirty and
    // returns true so a rebind is requested.
    if (localFieldId == 0 && fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final SearchViewModel viewModel = mViewModel;
    boolean hasSearches = false;
    // 0x1 hasSearches changed, 0x2 view model set, 0x4 full rebind.
    if ((dirtyFlags & 0x7L) != 0) {
      // A null view model unregisters slot 0, so the LiveData of a removed view model no longer
      // triggers passes.
      LiveData<Boolean> hasSearchesData = viewModel != null ? viewModel.getHasSearches() : null;
      updateLiveDataRegistration(0, hasSearchesData);
      Boolean value = hasSearchesData != null ? hasSearchesData.getValue() : null;
      // A null view model, or a LiveData with no value yet, unboxes to false. For example, a fresh
      // screen shows emptyLayout and hides layout until true arrives.
      hasSearches = ViewDataBinding.safeUnbox(value);
      this.layout.setVisibility(hasSearches ? View.VISIBLE : View.GONE);
      this.emptyLayout.setVisibility(hasSearches ? View.GONE : View.VISIBLE);
    }
    // The listener depends only on the view model. A LiveData-only pass (0x1) skips this block,
    // while after setViewModel (0x2) both blocks run.
    if ((dirtyFlags & 0x6L) != 0) {
      // A null view model removes the click listener.
      this.text.setOnClickListener(viewModel == null ? null : v -> viewModel.clearSearchHistory());
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public void setViewModel(@Nullable SearchViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((SearchViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
