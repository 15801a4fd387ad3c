/*
 * Concrete binding for the download list layout; it turns the view model's download response into
 * the visibility of the empty and error views. The constructor maps the inflated tree into a
 * six-slot array, wires up the included toolbar, error and empty bindings, and then calls
 * invalidateAll. Pending work is recorded as bits in mDirtyFlags, set by setVariable, by
 * invalidateAll, and by onFieldChange when the observed LiveData or an included binding reports a
 * change. executeBindings consumes those bits, recomputes only the affected views, and then runs
 * the included bindings. Every read and write of mDirtyFlags is done while synchronized on the
 * binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import data.response.Response;
import br.com.flima.powerfulrecyclerview.PowerfulRecyclerView;
import br.com.velrerix.presentation.download.fragments.download_list.DownloadListViewModel;
import br.com.velrerix.presentation.model.Status;
import br.com.velrerix.xmission.R;
import app.binding.ViewExtensionsKt;

public class DownloadListBindingImpl extends DownloadListBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root ConstraintLayout, and slots 1 to 3 hold the included toolbar, error and
    // empty layouts. Slots 4 and 5 are the title and recycler view, added through sViewsWithIds,
    // which gives the six slots passed to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, 
        new String[] {"toolbar_default", "download_view_error", "download_view_empty"},
        new int[] {1, 2, 3},
        new int[] {R.layout.toolbar_default,
            R.layout.download_view_error,
            R.layout.download_view_empty});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.download_folder_content_title, 4);
    sViewsWithIds.put(R.id.download_folder_content_recycler_view, 5);
  }

  @Nullable
  public final ConstraintLayout mboundView0;

  /**
   * Bit map of pending work: 0x1 empty view, 0x2 error view, 0x4 response LiveData, 0x8 toolbar,
   * 0x10 viewModel variable, 0x20 full rebind. It starts at -1 (all bits set) until the
   * constructor's invalidateAll narrows it to 0x20.
   */
  public long mDirtyFlags = -1L;

  public DownloadListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public DownloadListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 4 is the number of locally observed fields and matches onFieldChange cases 0 to 3. The
    // bindings array is indexed by the slot layout from the static block.
    super(bindingComponent, root, 4, (TitleIconBinding) bindings[3]
        , (DownloadViewErrorBinding) bindings[2]
        , (PowerfulRecyclerView) bindings[5]
        , (AppCompatTextView) bindings[4]
        , (ToolbarBinding2) bindings[1]
        );
    setContainedBinding(this.emptyView);
    setContainedBinding(this.errorView);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setContainedBinding(this.toolbarInclude);
    setRootTag(root);
    // Runs after every field is assigned, so the first rebind already sees the included bindings
    // and the root tag in place.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only the full-rebind bit is set; because 0x20 falls inside every mask executeBindings
        // tests (0x34, 0x30 and 0x20), all views are recomputed on the next pass.
        mDirtyFlags = 0x20L;
    }
    toolbarInclude.invalidateAll();
    errorView.invalidateAll();
    emptyView.invalidateAll();
    requestRebind();
  }

  /**
   * Returns true if this binding or any of its three included bindings still has unapplied
   * changes; the lock is released before the included ones are queried.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (toolbarInclude.hasPendingBindings()) {
      return true;
    }
    if (errorView.hasPendingBindings()) {
      return true;
    }
    if (emptyView.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot under which the object was registered: slot 2 is the response
    // LiveData registered in executeBindings, and the others are the included bindings. Returning
    // true makes the library schedule a rebind; an unknown slot returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeEmptyView((TitleIconBinding) object, fieldId);
      case 1 :
        return onChangeErrorView((DownloadViewErrorBinding) object, fieldId);
      case 2 :
        return onChangeViewModelDataState((LiveData<? extends Response<?>>) object, fieldId);
      case 3 :
        return onChangeToolbarInclude((ToolbarBinding2) object, fieldId);
    }
    return false;
  }
  // fieldId 0 means the whole observed object changed
  public final boolean onChangeEmptyView(TitleIconBinding EmptyView, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeErrorView(DownloadViewErrorBinding ErrorView, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelDataState(LiveData<? extends Response<?>> ViewModelDataState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeToolbarInclude(ToolbarBinding2 ToolbarInclude, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The flags are copied and cleared under the lock, so changes that arrive while the views
      // are updating set fresh bits for the next pass instead of being lost.
      mDirtyFlags = 0;
    }
    boolean viewModelDataStateEmptyViewViewModelDataStateStatusEMPTY_RESPONSE = false;
    boolean viewModelDataStateEmptyViewViewModelDataStateErrorView = false;
    DownloadListViewModel viewModel = mViewModel;
    Status viewModelDataStateGetStatus = null;
    LiveData<? extends Response<?>> viewModelDataState = null;
    Response<?> viewModelDataStateGetValue = null;

    // Mask 0x34 covers the response LiveData (0x4), a new viewModel (0x10) and a full rebind
    // (0x20). With a null view model the LiveData stays null, the slot 2 registration is dropped,
    // and both flags remain false.
    if ((dirtyFlags & 0x34L) != 0) {
        if (viewModel != null) {
            viewModelDataState = viewModel.getDownloadListResponse();
        }
        // Registering again on each pass moves the observer to whatever LiveData the current view
        // model returns, so later emissions come back through onFieldChange with slot 2.
        updateLiveDataRegistration(2, viewModelDataState);

        if (viewModelDataState != null) {
            viewModelDataStateGetValue = viewModelDataState.getValue();
        }

        if (viewModelDataStateGetValue != null) {
            viewModelDataStateGetStatus = viewModelDataStateGetValue.getStatus();
        }
        // Example: status ERROR shows the error view and hides the empty one, and EMPTY_RESPONSE
        // does the reverse. Any other status, or a null value or status, hides both views.
        viewModelDataStateEmptyViewViewModelDataStateErrorView = viewModelDataStateGetStatus == Status.ERROR;
        if (viewModelDataStateGetStatus == Status.EMPTY_RESPONSE) {
            viewModelDataStateEmptyViewViewModelDataStateStatusEMPTY_RESPONSE = true;
        }
    }
    if ((dirtyFlags & 0x34L) != 0) {
        ViewExtensionsKt.setVisibleOrGone(this.emptyView.getRoot(), viewModelDataStateEmptyViewViewModelDataStateStatusEMPTY_RESPONSE);
        ViewExtensionsKt.setVisibleOrGone(this.errorView.getRoot(), viewModelDataStateEmptyViewViewModelDataStateErrorView);
    }
    // These fixed strings are set only on a full rebind, because they do not depend on the view
    // model.
    if ((dirtyFlags & 0x20L) != 0) {
        this.emptyView.setTitle(getRoot().getResources().getString(R.string.download_empty_text));
        this.errorView.setErrorText(getRoot().getResources().getString(R.string.event_error_text));
    }
    // The error view receives the view model when a new variable is set (0x10) or on a full
    // rebind, not on LiveData emissions alone.
    if ((dirtyFlags & 0x30L) != 0) {
        this.errorView.setViewModel(viewModel);
    }
    // Included bindings are executed last, after the values they need have been pushed to them
    // above.
    executeBindingsOn(toolbarInclude);
    executeBindingsOn(errorView);
    executeBindingsOn(emptyView);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only the viewModel id is accepted; any other id returns false so the caller knows it was not
    // handled. Setting it marks bit 0x10 and requests a rebind.
    if (br.com.velrerix.xmission.BR.viewModel == variableId) {
      this.mViewModel = (DownloadListViewModel) variable;
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      notifyPropertyChanged(br.com.velrerix.xmission.BR.viewModel);
      requestRebind();
      return true;
    }
    return false;
  }
}
