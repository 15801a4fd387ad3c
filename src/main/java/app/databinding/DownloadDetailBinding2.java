/*
 * Binds the download detail screen to a DownloadDetailViewModel. It maps the inflated layout into
 * a 20-slot array, observes the view model's fetch-status and detail LiveData, and switches
 * between content, empty, error and loading views while filling the title, categories, description
 * and button text. onFieldChange and setViewModel set bits in mDirtyFlags and request a rebind,
 * and executeBindings consumes those bits and updates only the views whose masks match. Four
 * included bindings share the lifecycle owner, invalidation, pending checks and execution, and a
 * button click goes through onPositionClick to start the download.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import br.com.velrerix.presentation.base.components.ScaleImageView;
import br.com.velrerix.presentation.download.pages.download_detail.DownloadDetailModel;
import br.com.velrerix.presentation.download.pages.download_detail.DownloadDetailViewModel;
import br.com.velrerix.presentation.model.Status;
import br.com.velrerix.presentation.smallgroup.widgets.tag_component.SmallGroupTagComponent;
import br.com.velrerix.xmission.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.ViewExtensionsKt;
import app.binding.click.PositionClickListener;
import data.response.Response;

public class DownloadDetailBinding2 extends DownloadDetailBinding implements PositionClickListener.PositionClickCallback {
  /**
   * Describes the include layouts in the 20-slot array: the layout included under slot 1 binds to
   * slot 7, and the three layouts included under slot 5 bind to slots 8, 9 and 10 in the listed
   * order.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(20);
    sIncludes.setIncludes(
        1,
        new String[] {"download_rating_item"},
        new int[] {7},
        new int[] {R.layout.download_rating_item});
    sIncludes.setIncludes(
        5,
        new String[] {"download_view_error", "download_view_empty", "view_load"},
        new int[] {8, 9, 10},
        new int[] {R.layout.download_view_error, R.layout.download_view_empty, R.layout.view_load});
    // Maps layout ids to fixed slots 11 to 19. The constructor casts each slot to a view type, so
    // slot numbers and casts must stay in step.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.download_detail_app_bar, 11);
    sViewsWithIds.put(R.id.download_detail_collapsing_toolbar, 12);
    sViewsWithIds.put(R.id.download_detail_cover_content, 13);
    sViewsWithIds.put(R.id.download_detail_cover, 14);
    sViewsWithIds.put(R.id.toolbar, 15);
    sViewsWithIds.put(R.id.download_detail_small_groups_component, 16);
    sViewsWithIds.put(R.id.download_detail_description_label, 17);
    sViewsWithIds.put(R.id.download_detail_division_view, 18);
    sViewsWithIds.put(R.id.download_related_fragment, 19);
  }

  /**
   * Bit meanings: 0x2 fetch status, 0x4 download detail, 0x10 button text LiveData, 0x40 view
   * model and 0x80 full rebind; 0x1, 0x8 and 0x20 follow field indices 0, 3 and 5. The -1 start
   * value is replaced by 0x80 when the constructor calls invalidateAll.
   */
  public long mDirtyFlags = -1L;

  public final CoordinatorLayout mboundView0;

  public final LinearLayout mboundView5;

  /**
   * Binding for the layout included in slot 10; its root visibility follows the loading state.
   */
  public final LoadingProgressBinding mboundView10;

  /**
   * Built with callback id 1 in the constructor and attached to the download button on a full
   * rebind; clicks arrive in onPositionClick.
   */
  public final View.OnClickListener mCallback5;

  public DownloadDetailBinding2(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the root and fills 20 slots using sIncludes and sViewsWithIds before the
    // array constructor runs.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }

  public DownloadDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 6 is the number of observable local fields, matching indices 0 to 5 in onFieldChange.
    super(bindingComponent, root, 6
        , (AppBarLayout) bindings[11]
        , (CollapsingToolbarLayout) bindings[12]
        , (ScaleImageView) bindings[14]
        , (LinearLayout) bindings[13]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[17]
        , (View) bindings[18]
        , (DownloadRatingItemBinding) bindings[7]
        , (SmallGroupTagComponent) bindings[16]
        , (ConstraintLayout) bindings[1]
        , (AppCompatTextView) bindings[2]
        , (DownloadViewEmptyBinding) bindings[9]
        , (DownloadViewErrorBinding) bindings[8]
        , (AppCompatTextView) bindings[3]
        , (FragmentContainerView) bindings[19]
        , (MaterialButton) bindings[6]
        , (Toolbar) bindings[15]
        );
    // Views that carry binding expressions have their layout tags cleared once mapped, while
    // included layouts are registered as child bindings instead.
    this.downloadDetailDescription.setTag(null);
    setContainedBinding(this.downloadDetailRating);
    this.downloadDetailContent.setTag(null);
    this.downloadDetailCategories.setTag(null);
    setContainedBinding(this.downloadDetailViewEmpty);
    setContainedBinding(this.downloadDetailViewError);
    this.downloadDetailTitle.setTag(null);
    this.downloadDetailButton.setTag(null);
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView5 = (LinearLayout) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView10 = (LoadingProgressBinding) bindings[10];
    setContainedBinding(this.mboundView10);
    // setRootTag links the root view to this binding so the binding can later be looked up from
    // the view.
    setRootTag(root);
    this.mCallback5 = new PositionClickListener(this, 1);
    // Sets the full-rebind bit, so the first executeBindings writes every view, including the
    // static strings and the click listener.
    invalidateAll();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    downloadDetailRating.setLifecycleOwner(lifecycleOwner);
    downloadDetailViewError.setLifecycleOwner(lifecycleOwner);
    downloadDetailViewEmpty.setLifecycleOwner(lifecycleOwner);
    mboundView10.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
    // The index is the slot given to updateLiveDataRegistration; executeBindings registers fetch
    // status at 1, download detail at 2 and button text at 4. A true return means a bit was set;
    // an unknown index returns false.
    switch (index) {
      case 0 :
        return onChangeRatingState((DownloadViewErrorBinding) localFieldObject, fieldId);
      case 1 :
        return onChangeStatus((LiveData<? extends Response<?>>) localFieldObject, fieldId);
      case 2 :
        return onChangeDownloadModel((LiveData<DownloadDetailModel>) localFieldObject, fieldId);
      case 3 :
        return onChangeTitle((DownloadViewEmptyBinding) localFieldObject, fieldId);
      case 4 :
        return onChangeAppBarTitle((androidx.lifecycle.MutableLiveData<java.lang.Integer>) localFieldObject, fieldId);
      case 5 :
        return onChangeEmptyState((DownloadRatingItemBinding) localFieldObject, fieldId);
    }
    return false;
  }
  public final boolean onChangeRatingState(DownloadViewErrorBinding RatingState, int fieldId) {
    // Only fieldId 0 sets the bit. Any other id returns false and leaves the flags unchanged, and
    // each handler below follows the same pattern with its own bit.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeStatus(LiveData<? extends Response<?>> Status, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeDownloadModel(LiveData<DownloadDetailModel> DownloadModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeTitle(DownloadViewEmptyBinding Title, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeAppBarTitle(androidx.lifecycle.MutableLiveData<java.lang.Integer> AppBarTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeEmptyState(DownloadRatingItemBinding EmptyState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (downloadDetailRating.hasPendingBindings()) {
      return true;
    }
    if (downloadDetailViewError.hasPendingBindings()) {
      return true;
    }
    if (downloadDetailViewEmpty.hasPendingBindings()) {
      return true;
    }
    if (mboundView10.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: 0x80 is in every mask used by executeBindings, so it covers all
        // other bits. Children are invalidated before the single rebind request.
        mDirtyFlags = 0x80L;
    }
    downloadDetailRating.invalidateAll();
    downloadDetailViewError.invalidateAll();
    downloadDetailViewEmpty.invalidateAll();
    mboundView10.invalidateAll();
    requestRebind();
  }

  @Override
  public void setViewModel(DownloadDetailViewModel ViewModel) {
    // Stores the view model and marks bit 0x40 before notifying and rebinding. Since 0x40 is in
    // every mask, all derived values are recomputed.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  public final void onPositionClick(int callbackId, View callbackArg_0) {
    // Reads the current detail value at click time. If the view model, its LiveData or the value
    // is null, the click does nothing, and callbackId is not consulted.
    DownloadDetailViewModel viewModel = mViewModel;
    if (viewModel != null) {
      // read viewModel.getDownloadDetail()
      LiveData<? extends DownloadDetailModel> viewModelDownloadDetail = viewModel.getDownloadDetail();
      if (viewModelDownloadDetail != null) {
        // read viewModel.getDownloadDetail().getValue()
        DownloadDetailModel viewModelDownloadDetailValue = viewModelDownloadDetail.getValue();
        if (viewModelDownloadDetailValue != null) {
          viewModelDownloadDetailValue.startDownload();
        }
      }
    }
  }

  @Override
  public void executeBindings() {
    // The flags are copied and cleared under the lock, so changes that arrive during binding set
    // fresh bits for the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    DownloadDetailViewModel viewModel = mViewModel;
    boolean error;
    java.lang.String title;
    java.lang.String categoryTitles;
    java.lang.Integer buttonText;
    java.lang.String categoryIds;
    boolean loading;
    boolean success;
    boolean empty;
    java.lang.String description;

    // 0xd6 combines the full-rebind, view-model, status, detail and button-text bits. If none is
    // set, every local takes its default, no view is written and only the children are executed.
    if ((dirtyFlags & 0xd6L) != 0) {
        // Status is recomputed only for a full rebind, a view-model change or a status change.
        // Example: LOADING gives loading true and the other three false, while a null LiveData,
        // value or status makes all four false.
        if ((dirtyFlags & 0xc2L) != 0) {
            LiveData<? extends Response<?>> viewModelFetchStatus = null;
            if (viewModel != null) {
                // read viewModel.getFetchStatus()
                viewModelFetchStatus = viewModel.getFetchStatus();
            }
            // Registers the fetch-status LiveData in slot 1, so its changes return as index 1 and
            // set bit 0x2. A null argument drops any earlier registration.
            updateLiveDataRegistration(1, viewModelFetchStatus);
            Response<?> viewModelFetchStatusValue = null;
            if (viewModelFetchStatus != null) {
                // read viewModel.getFetchStatus().getValue()
                viewModelFetchStatusValue = viewModelFetchStatus.getValue();
            }
            Status status = null;
            if (viewModelFetchStatusValue != null) {
                // read viewModel.getFetchStatus().getValue().getStatus()
                status = viewModelFetchStatusValue.getStatus();
            }
            loading = status == Status.LOADING;
            empty = status == Status.EMPTY_RESPONSE;
            error = status == Status.ERROR;
            success = status == Status.SUCCESS;
        } else {
            loading = false;
            error = false;
            success = false;
            empty = false;
        }
        // Detail is re-read on a full rebind or a view-model, detail or button-text change,
        // because the button-text LiveData comes from the detail value and must be re-registered
        // in slot 4.
        if ((dirtyFlags & 0xd4L) != 0) {
            LiveData<? extends DownloadDetailModel> viewModelDownloadDetail = null;
            if (viewModel != null) {
                // read viewModel.getDownloadDetail()
                viewModelDownloadDetail = viewModel.getDownloadDetail();
            }
            updateLiveDataRegistration(2, viewModelDownloadDetail);
            DownloadDetailModel viewModelDownloadDetailValue = null;
            if (viewModelDownloadDetail != null) {
                // read viewModel.getDownloadDetail().getValue()
                viewModelDownloadDetailValue = viewModelDownloadDetail.getValue();
            }
            // Texts are taken only when bit 0x80, 0x40 or 0x4 is set. Example: flags of 0x10 alone
            // pass 0xd4 but fail 0xc4, so the texts stay null and are not written, while the
            // button text is refreshed.
            if ((dirtyFlags & 0xc4L) != 0 && viewModelDownloadDetailValue != null) {
                categoryIds = viewModelDownloadDetailValue.getCategoryIds();
                title = viewModelDownloadDetailValue.getTitle();
                categoryTitles = viewModelDownloadDetailValue.getCategoryTitles();
                description = viewModelDownloadDetailValue.getDescription();
            } else {
                categoryIds = null;
                title = null;
                categoryTitles = null;
                description = null;
            }
            LiveData viewModelDownloadDetailButtonText = null;
            if (viewModelDownloadDetailValue != null) {
                // read viewModel.getDownloadDetail().getValue().getButtonText()
                viewModelDownloadDetailButtonText = viewModelDownloadDetailValue.getButtonText();
            }
            // Registers the button-text LiveData in slot 4. A null detail value unregisters it and
            // leaves buttonText null.
            updateLiveDataRegistration(4, viewModelDownloadDetailButtonText);
            buttonText = null;
            if (viewModelDownloadDetailButtonText != null) {
                // read viewModel.getDownloadDetail().getValue().getButtonText().getValue()
                buttonText = (java.lang.Integer) viewModelDownloadDetailButtonText.getValue();
            }
        } else {
            description = null;
            categoryIds = null;
            title = null;
            categoryTitles = null;
            buttonText = null;
        }
    } else {
        empty = false;
        loading = false;
        description = null;
        categoryIds = null;
        title = null;
        categoryTitles = null;
        success = false;
        error = false;
        buttonText = null;
    }
    // Each write block uses the same mask as the computation that fed it, so locals left at their
    // defaults are never written to views.
    if ((dirtyFlags & 0xc4L) != 0) {
        ViewExtensionsKt.setHtmlText(this.downloadDetailDescription, description);
        // The included rating binding receives the category-ids string through its text setter.
        this.downloadDetailRating.setText(categoryIds);
        TextViewBindingAdapter.setText(this.downloadDetailCategories, categoryTitles);
        TextViewBindingAdapter.setText(this.downloadDetailTitle, title);
    }
    if ((dirtyFlags & 0xc2L) != 0) {
        // Each of the four statuses makes its own view visible, so at most one of content, empty,
        // error and loading is set visible. The button follows success, and a null status hides
        // all five.
        ViewExtensionsKt.setVisible(this.downloadDetailContent, success);
        ViewExtensionsKt.setVisible(this.downloadDetailViewEmpty.getRoot(), empty);
        ViewExtensionsKt.setVisible(this.downloadDetailViewError.getRoot(), error);
        ViewExtensionsKt.setVisible(this.downloadDetailButton, success);
        ViewExtensionsKt.setVisible(this.mboundView10.getRoot(), loading);
    }
    // Runs only on a full rebind: it loads the empty and error texts from resources and attaches
    // the click listener.
    if ((dirtyFlags & 0x80L) != 0) {
        this.downloadDetailViewEmpty.setTitle(getRoot().getResources().getString(R.string.download_empty_text));
        this.downloadDetailViewError.setErrorText(getRoot().getResources().getString(R.string.event_error_text));
        this.downloadDetailButton.setOnClickListener(mCallback5);
    }
    if ((dirtyFlags & 0xc0L) != 0) {
        // The error binding gets the same view model whenever the view model changes or a full
        // rebind is flagged.
        this.downloadDetailViewError.setViewModel(viewModel);
    }
    if ((dirtyFlags & 0xd4L) != 0) {
        // buttonText is null when there is no detail value or its LiveData holds none; setTextRes
        // receives it as is.
        ViewExtensionsKt.setTextRes(this.downloadDetailButton, buttonText);
    }
    // Children are executed on every pass, after this binding's own writes.
    ViewDataBinding.executeBindingsOn(downloadDetailRating);
    ViewDataBinding.executeBindingsOn(downloadDetailViewError);
    ViewDataBinding.executeBindingsOn(downloadDetailViewEmpty);
    ViewDataBinding.executeBindingsOn(mboundView10);
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel id is accepted; any other id returns false, so the caller can tell
        // the variable was not set.
        if (br.com.velrerix.xmission.BR.viewModel == variableId) {
            setViewModel((DownloadDetailViewModel) variable);
            return true;
        }
        return false;
    }
}
