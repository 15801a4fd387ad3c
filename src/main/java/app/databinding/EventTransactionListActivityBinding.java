/*
 * Binds the transaction-list screen: an included toolbar binding and a PowerfulRecyclerView fed
 * from an EventTransactionListViewModel. setViewModel marks bit 0x2, notifies BR.viewModel and
 * requests a rebind. executeBindings observes the view model's transaction-response LiveData as
 * local field 0 and passes its current value, possibly null, to setPowerfulRecyclerItems. The
 * toolbar is a contained binding: invalidateAll and hasPendingBindings forward to it, and every
 * executeBindings ends by running its bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import app.binding.ViewExtensionsKt;
import br.com.flima.powerfulrecyclerview.PowerfulRecyclerView;
import br.com.velrerix.presentation.event.pages.transaction_list.EventTransactionListViewModel;
import br.com.velrerix.xmission.BR;
import br.com.velrerix.xmission.R;

/**
 * Binding for event_transaction_list_activity (My tickets): the toolbar and the transactions list,
 * which is handed each state of the view model's transaction pages (its adapter binds them).
 */
public class EventTransactionListActivityBinding extends ViewDataBinding {

  /**
   * Three slots: the root at 0, the included toolbar at 1 and the list at 2.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The toolbar_default include inside the root (slot 0) fills slot 1 with its binding object
    // rather than a view.
    sIncludes.setIncludes(0, new String[] {"toolbar_default"}, new int[] {1}, new int[] {R.layout.toolbar_default});
    sViewsWithIds.put(R.id.event_transaction_list_recycler_view, 2);
  }

  @NonNull public final ToolbarBinding2 toolbarDefault;
  @NonNull public final PowerfulRecyclerView recyclerLayout;
  @Nullable public EventTransactionListViewModel mViewModel;
  private long mDirtyFlags = -1;

  public EventTransactionListActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private EventTransactionListActivityBinding(DataBindingComponent bindingComponent, View root, Object[] b) {
    super(bindingComponent, root, 1);
    ((View) b[0]).setTag(null);
    this.toolbarDefault = (ToolbarBinding2) b[1];
    // Registering the toolbar as contained lets this binding drive its rebinding.
    setContainedBinding(this.toolbarDefault);
    this.recyclerLayout = (PowerfulRecyclerView) b[2];
    setRootTag(root);
    invalidateAll();
  }

  public void setViewModel(@Nullable EventTransactionListViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    // Property listeners observing BR.viewModel on this binding are told of the new value.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Nullable
  public EventTransactionListViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x4L;
    }
    // A full invalidate also resets the included toolbar, so both rebind together.
    toolbarDefault.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) return true;
    }
    // The binding is pending when either this binding or the toolbar has work left.
    return toolbarDefault.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Selection is by id, so the caller must pass an EventTransactionListViewModel or null for
    // BR.viewModel; the cast fails otherwise.
    if (variableId == BR.viewModel) {
      setViewModel((EventTransactionListViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Field 0 is the transaction pages' LiveData: a new value rebinds the list.
    if (localFieldId == 0 && fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirty;
    synchronized (this) {
      dirty = mDirtyFlags;
      mDirtyFlags = 0;
    }
    EventTransactionListViewModel viewModel = mViewModel;
    // 0x7 covers a LiveData change (0x1), a new view model (0x2) and a full invalidate (0x4). A
    // pass with none of these skips the list.
    if ((dirty & 0x7L) != 0) {
      LiveData<?> pages = viewModel != null ? viewModel.getTransactionListResponseLiveData() : null;
      updateLiveDataRegistration(0, pages);
      // A null view model, or a LiveData with no value yet, passes null to the list.
      Object value = pages != null ? pages.getValue() : null;
      ViewExtensionsKt.setPowerfulRecyclerItems(recyclerLayout, value);
    }
    // Runs whether or not the list was updated, so the toolbar is bound on every pass.
    executeBindingsOn(toolbarDefault);
  }
}
