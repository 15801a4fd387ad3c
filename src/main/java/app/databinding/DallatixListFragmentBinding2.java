/*
 * Binds the sermon list fragment. Its views are a LinearLayout root, the title, the recycler and
 * the empty-state container, plus three included layouts (empty, error, load) that become child
 * bindings in slots 1 to 3. A DallatixListViewModel set through setViewModel or setVariable marks
 * bit 0x1, while invalidateAll marks 0x2 and also invalidates every child. When either bit is set,
 * executeBindings writes the title and hands the view model to two of the children. It then always
 * runs all three children's own pending bindings, so they update in the same pass.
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
import br.com.velrerix.presentation.dallatix.fragments.dallatix_list.DallatixListViewModel;
import br.com.velrerix.xmission.R;

/**
 * Binding for dallatix_list_fragment: a titled list of sermons. The empty, error and loading states are the included dallatix_view_empty,
 * dallatix_view_error (whose button retries through the view model) and dallatix_view_load.
 * Dirty bits: 0x1 view model, 0x2 full rebind.
 */
public class DallatixListFragmentBinding2 extends DallatixListFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // All three includes hang off the root, index 0, and take slots 1, 2 and 3 in the order
    // listed. They are resolved by layout, so they are not in sViewsWithIds.
    sIncludes.setIncludes(0,
        new String[] {"dallatix_view_empty", "dallatix_view_error", "dallatix_view_load"},
        new int[] {1, 2, 3},
        new int[] {R.layout.dallatix_view_empty, R.layout.dallatix_view_error, R.layout.dallatix_view_load});
    sViewsWithIds.put(R.id.dallatix_list_fragment_title, 4);
    sViewsWithIds.put(R.id.dallatix_list_fragment_recycler, 5);
    sViewsWithIds.put(R.id.dallatix_list_fragment_empty_layout, 6);
  }

  @NonNull
  private final LinearLayout mboundView0;
  private long mDirtyFlags = -1;

  public DallatixListFragmentBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // There are seven slots: the root in 0, the includes in 1 to 3, the title in 4, the recycler
    // in 5 and the empty container in 6.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private DallatixListFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (NestedRecyclerView) bindings[5],
        (LinearLayout) bindings[6],
        (AppCompatTextView) bindings[4],
        (MessageStateBinding) bindings[1],
        (ItemActionBinding) bindings[2],
        (DallatixSeriesListBinding) bindings[3]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Each include is registered as a child, so its rebind requests are routed through this
    // binding.
    setContainedBinding((ViewDataBinding) bindings[1]);
    setContainedBinding((ViewDataBinding) bindings[2]);
    setContainedBinding((ViewDataBinding) bindings[3]);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setViewModel(@Nullable DallatixListViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    // Every child is invalidated along with this binding, so a full rebind refreshes the included
    // layouts as well.
    this.loadStateBinding.invalidateAll();
    this.errorBinding.invalidateAll();
    this.progressBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The check stops at the first child with work; any one of them is enough to report pending
    // bindings.
    return this.loadStateBinding.hasPendingBindings() || this.errorBinding.hasPendingBindings() || this.progressBinding.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (variable == null || variable instanceof DallatixListViewModel) {
      setViewModel((DallatixListViewModel) variable);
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
    DallatixListViewModel viewModel = this.mViewModel;
    // This runs on bit 0x1 or 0x2. A null view model writes null text and passes null to the
    // children.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.titleText, viewModel != null ? viewModel.getTitle() : null);
      // The view model is passed as the error layout's item, which is how that layout's button
      // reaches it.
      this.errorBinding.setItem(viewModel);
      this.progressBinding.mDallatixSeriesListModel = viewModel;
    }
    // The children run after they have received the new values, so they bind with this pass's view
    // model.
    ViewDataBinding.executeBindingsOn(this.loadStateBinding);
    ViewDataBinding.executeBindingsOn(this.errorBinding);
    ViewDataBinding.executeBindingsOn(this.progressBinding);
  }
}
