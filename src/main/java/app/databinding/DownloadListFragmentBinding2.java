/*
 * Binds the download list screen to a DownloadListViewModel. setViewModel marks bit 0x4. The
 * list-response LiveData is observed as local field 0, and its changes arrive through
 * onFieldChange as bit 0x1. executeBindings shows the included empty view only while the response
 * status is EMPTY_RESPONSE, sets the text view from the view model's title resource and, on a full
 * rebind, gives the included view its fixed empty text. The included binding is invalidated,
 * checked for pending work and executed together with this one.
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
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.binding.ViewExtensionsKt;
import br.com.flima.powerfulrecyclerview.PowerfulRecyclerView;
import br.com.velrerix.presentation.download.fragments.download_list.DownloadListViewModel;
import br.com.velrerix.presentation.model.Status;
import br.com.velrerix.xmission.R;
import data.response.Response;

/**
 * Binds download_list_fragment: the list's title from the view model's list type, the rows, and
 * the empty view shown while the list answer is EMPTY_RESPONSE. Dirty bits: 0x1 the list answer,
 * 0x2 the empty view, 0x4 the view model, 0x8 a full rebind.
 */
public class DownloadListFragmentBinding2 extends DownloadListFragmentBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;

  static {
    // Four slots: 0 the root, 1 the text, 2 the recycler found by id, and 3 the included empty
    // view, which sits inside the root at slot 0.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0,
        new String[] {"download_view_empty"},
        new int[] {3},
        new int[] {R.layout.download_view_empty});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.download_list_recycler_view, 2);
  }

  @NonNull
  public final LinearLayout rootLayout;
  public long mDirtyFlags = -1L;

  public DownloadListFragmentBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public DownloadListFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the number of local fields that can be observed.
    super(bindingComponent, root, 2, (PowerfulRecyclerView) bindings[2], (AppCompatTextView) bindings[1], (TitleIconBinding) bindings[3]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.emptyText.setTag(null);
    setContainedBinding(this.toolbarInclude);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passed on so that the included binding observes with the same lifecycle as this one.
    toolbarInclude.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x8L;
    }
    toolbarInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Even when this binding has no flags set, the included empty view may still have pending
    // work.
    return toolbarInclude.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (br.com.velrerix.xmission.BR.viewModel == variableId) {
      setViewModel((DownloadListViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable DownloadListViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(br.com.velrerix.xmission.BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this) {
      // Only notifications with field id 0 count. Local field 0 (the list response) maps to 0x1,
      // and any other local field maps to 0x2.
      mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    DownloadListViewModel viewModel = mViewModel;
    boolean empty = false;
    // 0xd is the list-response, view-model and full-rebind bits. A LiveData change alone (0x1)
    // runs only this block. Re-registering here moves observation to the current view model's
    // LiveData, or drops it when the view model is null.
    if ((dirtyFlags & 0xdL) != 0) {
      LiveData<? extends Response<?>> listResponse = viewModel != null ? viewModel.getDownloadListResponse() : null;
      updateLiveDataRegistration(0, listResponse);
      Response<?> response = listResponse != null ? listResponse.getValue() : null;
      // A null view model, LiveData or value counts as not empty, so the empty view stays gone
      // until an EMPTY_RESPONSE arrives.
      empty = response != null && response.getStatus() == Status.EMPTY_RESPONSE;
      ViewExtensionsKt.setVisibleOrGone(this.toolbarInclude.getRoot(), empty);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      // 0xc: only a new view model or a full rebind changes the title resource.
      ViewExtensionsKt.setTextRes(this.emptyText, viewModel != null ? viewModel.getTitleResId() : null);
    }
    if ((dirtyFlags & 0x8L) != 0) {
      this.toolbarInclude.setTitle(getRoot().getResources().getString(R.string.download_empty_text));
    }
    // Runs the included binding after its title may have been set above.
    executeBindingsOn(toolbarInclude);
  }
}
