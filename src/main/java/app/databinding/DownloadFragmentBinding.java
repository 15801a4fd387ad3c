/*
 * Binds a download home screen to two view models, whose status LiveData decide which containers,
 * included layouts and panels are visible. Setters and change callbacks only OR bits into
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the lock,
 * reads current values, re-registers each LiveData it reads in its local slot, and writes only
 * views whose bits are set. Some blocks add derived bits to the local copy that later blocks test,
 * so the blocks must keep their written order. Included bindings get the lifecycle owner,
 * invalidation and an executeBindings pass from this class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import br.com.velrerix.presentation.base.components.CategoryButtonViewDownloads;
import br.com.velrerix.presentation.download.fragments.download_home.DownloadHomeViewModel;
import br.com.velrerix.presentation.download.fragments.download_list.DownloadListViewModel;
import br.com.velrerix.presentation.model.Status;
import br.com.velrerix.xmission.R;
import app.binding.ViewExtensionsKt;
import data.response.Response;

/**
 * Fills the parent's view and include fields from the mapped bindings array, and adds the root
 * layout, the loading layout and one more included binding of its own.
 */
public class DownloadFragmentBinding extends DownloadHomeFragmentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Twelve slots match the count given to mapBindings. The include entry hangs off the root
        // at index 0. The index array says where, in the same order as the layout names, each
        // included layout's binding lands in the bindings array: 5 through 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(
                0,
                new String[]{"toolbar_with_inset_start", "download_categories_error", "download_categories_loading", "download_view_error", "download_view_empty", "view_load"},
                new int[]{5, 6, 7, 8, 9, 10},
                new int[]{R.layout.toolbar_with_inset_start, R.layout.download_categories_error, R.layout.download_categories_loading, R.layout.download_view_error, R.layout.download_view_empty, R.layout.view_load}
        );
        sViewsWithIds = new SparseIntArray();
        // The nested scroll view is found by its id and lands at index 11, which the constructor
        // casts to NestedScrollView.
        sViewsWithIds.put(R.id.download_home_nested_scroll_view, 11);
    }

    /**
     * Pending-work bits. Bits 0 to 10 match the slots handled in onFieldChange, bit 11 follows a
     * new list view model, bit 12 a new home view model and bit 13 a full invalidation.
     * executeBindings adds derived bits 14 to 21 only to its local copy.
     */
    public long mDirtyFlags = -1L;

    // views
    public final ConstraintLayout constraintRoot;
    public final LoadingProgressBinding loadingProgress;
    public final LinearLayout loadingLayout;

    public DownloadFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and returns 12 entries holding views and included
        // bindings at the indices set up in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public DownloadFragmentBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 11 passed up is the number of local observable slots, matching cases 0 to 10 in
        // onFieldChange and the slot numbers used with updateLiveDataRegistration.
        super(bindingComponent, root, 11
                // views
                , (FragmentContainerView) bindings[3], (FragmentContainerView) bindings[4], (NestedScrollView) bindings[11], (CategoryButtonViewDownloads) bindings[1]
                // includes
                , (RetryMessageBinding) bindings[6], (LinearContainerBinding) bindings[7], (TitleIconBinding) bindings[9], (DownloadViewErrorBinding) bindings[8], (DownloadErrorBinding) bindings[5]
        );

        // Clears the tags on views that mapBindings has already placed in the array.
        homeListContainer.setTag(null);
        homeDetailContainer.setTag(null);
        categoryButton.setTag(null);
        setContainedBinding(downloadHeader);
        setContainedBinding(downloadItemSlot);
        setContainedBinding(downloadEmptySlot);
        setContainedBinding(downloadProgressSlot);
        this.constraintRoot = (ConstraintLayout) bindings[0];
        constraintRoot.setTag(null);
        this.loadingProgress = (LoadingProgressBinding) bindings[10];
        setContainedBinding(loadingProgress);
        this.loadingLayout = (LinearLayout) bindings[2];
        loadingLayout.setTag(null);
        setContainedBinding(downloadErrorSlot);

        // Links the root view to this binding. invalidateAll then sets bit 13, so the first
        // executeBindings runs every block gated on it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId is the slot something was registered under, whatever the handler's name
        // suggests. For LiveData, slot 0 holds the detail container flag, 2 the downloads state, 3
        // the list container flag, 6 the show-categories flag, 7 the list response and 9 the
        // category status, as registered in executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeIsLoadingFlag((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeErrorFlag((RetryMessageBinding) object, fieldId);
            case 2:
                return onChangeCategoriesState((LiveData<? extends Response<?>>) object, fieldId);
            case 3:
                return onChangeHasResults((MutableLiveData<Boolean>) object, fieldId);
            case 4:
                return onChangeToolbarState((DownloadErrorBinding) object, fieldId);
            case 5:
                return onChangeDataItem((LinearContainerBinding) object, fieldId);
            case 6:
                return onChangeProgressVisible((LiveData<Boolean>) object, fieldId);
            case 7:
                return onChangeLoadingState((LiveData<? extends Response<?>>) object, fieldId);
            case 8:
                return onChangeListItems((DownloadViewErrorBinding) object, fieldId);
            case 9:
                return onChangeEmptyState((LiveData<? extends Response<?>>) object, fieldId);
            case 10:
                return onChangeViewState((TitleIconBinding) object, fieldId);
        }
        // Unknown slots return false and set no bit.
        return false;
    }

    public final boolean onChangeErrorFlag(RetryMessageBinding binding, int fieldId) {
        // Only fieldId 0 marks the binding dirty; any other field id returns false and leaves the
        // flags as they are.
        if (fieldId == 0) {
            // The lock is shared with executeBindings, which reads and clears the same field.
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeDataItem(LinearContainerBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 9 is the category status. Bit 0x200 is in 0x2a80 and 0x3a40, so both the header/loading
     * visibility and the category button are recomputed.
     */
    public final boolean onChangeEmptyState(LiveData<? extends Response<?>> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 7 is the list response. Bit 0x80 is in 0x2a80 and 0x3884, because the category slots
     * and the downloads error panel both combine their own status with this page status.
     */
    public final boolean onChangeLoadingState(LiveData<? extends Response<?>> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewState(TitleIconBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeListItems(DownloadViewErrorBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeToolbarState(DownloadErrorBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 6 is the show-categories flag. Bit 0x40 is in 0x3a40 only, so just the category button
     * visibility is recomputed.
     */
    public final boolean onChangeProgressVisible(LiveData<Boolean> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 2 is the downloads state. Bit 4 is in 0x3004 and 0x3884, which refresh the empty,
     * loading, content and error panels.
     */
    public final boolean onChangeCategoriesState(LiveData<? extends Response<?>> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 0 is the detail container flag. Bit 1 reaches only the 0x3001 check for
     * homeDetailContainer.
     */
    public final boolean onChangeIsLoadingFlag(MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 3 is the list container flag. Bit 8 reaches only the 0x3008 check for
     * homeListContainer.
     */
    public final boolean onChangeHasResults(MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Every included binding gets the same owner, so their LiveData observers follow this
        // screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        downloadErrorSlot.setLifecycleOwner(lifecycleOwner);
        downloadHeader.setLifecycleOwner(lifecycleOwner);
        downloadItemSlot.setLifecycleOwner(lifecycleOwner);
        downloadProgressSlot.setLifecycleOwner(lifecycleOwner);
        downloadEmptySlot.setLifecycleOwner(lifecycleOwner);
        loadingProgress.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;

        // Taking and clearing in one locked step means a change arriving during binding sets fresh
        // bits for the next pass rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // Each view model is read once, so all blocks use the same instance. Either may be null,
        // which makes every value derived from it null or false.
        final DownloadListViewModel downloadListViewModel = this.mDownloadListViewModel;
        final DownloadHomeViewModel downloadHomeViewModel = this.mDownloadHomeViewModel;

        // state of the categories request
        boolean categoriesLoading;
        boolean categoriesError;
        boolean categoriesSuccess;
        // 0x3ac0 covers bits 6, 7, 9, 11, 12 and 13, every bit that can change a category-status
        // output.
        if ((dirtyFlags & 0x3ac0L) != 0L) {
            LiveData<? extends Response<?>> categoriesState;
            if (downloadListViewModel != null) {
                categoriesState = downloadListViewModel.getCategoryStatusData();
            } else {
                categoriesState = null;
            }
            // Re-registering slot 9 on each pass moves the observer to the current view model's
            // LiveData. With no view model, null is registered.
            updateLiveDataRegistration(9, categoriesState);
            Response<?> categoriesResponse;
            if (categoriesState != null) {
                categoriesResponse = categoriesState.getValue();
            } else {
                categoriesResponse = null;
            }
            Status categoriesStatus;
            if (categoriesResponse != null) {
                categoriesStatus = categoriesResponse.getStatus();
            } else {
                categoriesStatus = null;
            }
            // 0x2a80 (bits 7, 9, 11, 13) gates the header and loading-slot visibility, which
            // depend on both the category status and the page status.
            long categoriesMask = dirtyFlags & 0x2a80L;
            if (categoriesMask != 0L) {
                categoriesLoading = categoriesStatus == Status.LOADING;
                categoriesError = categoriesStatus == Status.ERROR;
                // mark which branch needs the page state below
                if (categoriesMask != 0L) {
                    // These derived bits tell the page block whether to read the page status:
                    // 0x8000 when categories are loading, else 0x4000, and 0x200000 on a category
                    // error, else 0x100000. After invalidateAll with status LOADING, the local
                    // flags become 0x2000 | 0x8000 | 0x100000, and 0x8000 later pulls in the page
                    // read.
                    dirtyFlags |= categoriesLoading ? 0x8000L : 0x4000L;
                }
                if ((dirtyFlags & 0x2a80L) != 0L) {
                    dirtyFlags |= categoriesError ? 0x200000L : 0x100000L;
                }
            } else {
                categoriesLoading = false;
                categoriesError = false;
            }
            // 0x3a40 (bits 6, 9, 11, 12, 13) gates the category button. A SUCCESS status adds
            // 0x20000, which alone makes the show-categories LiveData be read further down; any
            // other status adds 0x10000.
            long categoryButtonMask = dirtyFlags & 0x3a40L;
            if (categoryButtonMask != 0L) {
                categoriesSuccess = categoriesStatus == Status.SUCCESS;
                if (categoryButtonMask != 0L) {
                    if (categoriesSuccess) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
            } else {
                categoriesSuccess = false;
            }
        } else {
            // Outputs of a skipped block stay false. They are applied only under masks contained
            // in the skipped block's mask, so these false values are never written to a view.
            categoriesSuccess = false;
            categoriesLoading = false;
            categoriesError = false;
        }

        // state of the home view model
        boolean showDetailContainer;
        boolean downloadsLoading;
        boolean downloadsSuccess;
        boolean downloadsEmpty;
        boolean downloadsError;
        boolean showListContainer;
        // 0x388d covers bits 0, 2, 3, 7, 11, 12 and 13. Each of its three parts has its own
        // narrower mask.
        if ((dirtyFlags & 0x388dL) != 0L) {
            if ((dirtyFlags & 0x3001L) != 0L) {
                LiveData<Boolean> detailVisible;
                if (downloadHomeViewModel != null) {
                    detailVisible = downloadHomeViewModel.getShowDetailContainer();
                } else {
                    detailVisible = null;
                }
                updateLiveDataRegistration(0, detailVisible);
                // safeUnbox turns a null value, or a missing LiveData, into false, so the
                // container is hidden.
                showDetailContainer = ViewDataBinding.safeUnbox(detailVisible != null ? detailVisible.getValue() : null);
            } else {
                showDetailContainer = false;
            }
            // 0x3884 also includes bit 7 and bit 11, the list response and the list view model,
            // because the error panel also depends on the page status read later.
            long downloadsMask = dirtyFlags & 0x3884L;
            if (downloadsMask != 0L) {
                LiveData<? extends Response<?>> downloadsState;
                if (downloadHomeViewModel != null) {
                    downloadsState = downloadHomeViewModel.getDownloadsState();
                } else {
                    downloadsState = null;
                }
                updateLiveDataRegistration(2, downloadsState);
                Response<?> downloadsResponse;
                if (downloadsState != null) {
                    downloadsResponse = downloadsState.getValue();
                } else {
                    downloadsResponse = null;
                }
                Status downloadsStatus;
                if (downloadsResponse != null) {
                    downloadsStatus = downloadsResponse.getStatus();
                } else {
                    downloadsStatus = null;
                }
                // 0x3004 narrows to bits 2, 12 and 13, since the empty, loading and content panels
                // depend only on the downloads status.
                if ((dirtyFlags & 0x3004L) != 0L) {
                    downloadsLoading = downloadsStatus == Status.LOADING;
                    downloadsSuccess = downloadsStatus == Status.SUCCESS;
                    downloadsEmpty = downloadsStatus == Status.EMPTY_RESPONSE;
                } else {
                    downloadsEmpty = false;
                    downloadsLoading = false;
                    downloadsSuccess = false;
                }
                // The error flag is derived whenever 0x3884 matches, because the error panel is
                // rewritten under that same mask.
                downloadsError = downloadsStatus == Status.ERROR;
                if (downloadsMask != 0L) {
                    // 0x40000 (downloads not in error) makes the page block check the page status
                    // for an error. 0x80000 needs no page read, because the panel is already
                    // shown.
                    if (downloadsError) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
            } else {
                downloadsError = false;
                downloadsEmpty = false;
                downloadsLoading = false;
                downloadsSuccess = false;
            }
            if ((dirtyFlags & 0x3008L) != 0L) {
                LiveData<Boolean> listVisible;
                if (downloadHomeViewModel != null) {
                    listVisible = downloadHomeViewModel.getShowListContainer();
                } else {
                    listVisible = null;
                }
                updateLiveDataRegistration(3, listVisible);
                showListContainer = ViewDataBinding.safeUnbox(listVisible != null ? listVisible.getValue() : null);
            } else {
                showListContainer = false;
            }
        } else {
            showListContainer = false;
            showDetailContainer = false;
            downloadsError = false;
            downloadsEmpty = false;
            downloadsLoading = false;
            downloadsSuccess = false;
        }

        // page state, only read when one of the branches above needs it
        boolean pageError;
        boolean pageSuccess;
        // 0x248000 is bits 15, 18 and 21. The page status is read, and slot 7 re-registered, only
        // when categories are loading, the category status is ERROR, or the downloads are not in
        // error.
        if ((dirtyFlags & 0x248000L) != 0L) {
            LiveData<? extends Response<?>> pageState;
            if (downloadListViewModel != null) {
                pageState = downloadListViewModel.getDownloadListResponse();
            } else {
                pageState = null;
            }
            updateLiveDataRegistration(7, pageState);
            Response<?> pageResponse;
            if (pageState != null) {
                pageResponse = pageState.getValue();
            } else {
                pageResponse = null;
            }
            Status pageStatus;
            if (pageResponse != null) {
                pageStatus = pageResponse.getStatus();
            } else {
                pageStatus = null;
            }
            // A page error counts only when the downloads were not in error. For example,
            // downloads SUCCESS with page ERROR gives pageError true.
            if ((dirtyFlags & 0x40000L) != 0L && pageStatus == Status.ERROR) {
                pageError = true;
            } else {
                pageError = false;
            }
            // pageSuccess is needed only for the loading (0x8000) and category-error (0x200000)
            // cases, where it gates the header and loading slot.
            if ((dirtyFlags & 0x208000L) != 0L) {
                if (pageStatus == Status.SUCCESS) {
                    pageSuccess = true;
                } else {
                    pageSuccess = false;
                }
            } else {
                pageSuccess = false;
            }
        } else {
            pageSuccess = false;
            pageError = false;
        }

        boolean showCategories;
        // The show-categories LiveData is read, and slot 6 registered, only when the category
        // status was SUCCESS in this pass.
        if ((dirtyFlags & 0x20000L) != 0L) {
            LiveData<Boolean> categoriesVisible;
            if (downloadHomeViewModel != null) {
                categoriesVisible = downloadHomeViewModel.getShowCategories();
            } else {
                categoriesVisible = null;
            }
            updateLiveDataRegistration(6, categoriesVisible);
            showCategories = ViewDataBinding.safeUnbox(categoriesVisible != null ? categoriesVisible.getValue() : null);
        } else {
            showCategories = false;
        }

        long categoriesFlags = dirtyFlags & 0x2a80L;
        boolean categoriesLoadingVisible;
        boolean categoriesErrorVisible;
        if (categoriesFlags != 0L) {
            // Category loading or error shows only while the page status is SUCCESS. For example,
            // categories LOADING with page LOADING hides both slots.
            categoriesLoadingVisible = categoriesLoading ? pageSuccess : false;
            categoriesErrorVisible = categoriesError ? pageSuccess : false;
        } else {
            categoriesLoadingVisible = false;
            categoriesErrorVisible = false;
        }
        long categoryButtonFlags = 0x3a40L & dirtyFlags;
        // The button is forced hidden whenever the category status is not SUCCESS, since
        // showCategories was not read in that case. With SUCCESS it follows the LiveData.
        if (categoryButtonFlags == 0L || !categoriesSuccess) {
            showCategories = false;
        }
        long downloadsFlags = dirtyFlags & 0x3884L;
        // The downloads error panel shows for a downloads ERROR, or otherwise for a page ERROR.
        // Downloads SUCCESS with page ERROR gives true.
        boolean downloadsErrorVisible = downloadsFlags != 0L ? (downloadsError ? true : pageError) : false;

        // Each view is written only when a bit of its own mask is set, so an unrelated change
        // leaves it untouched.
        if ((dirtyFlags & 0x3008L) != 0L) {
            ViewExtensionsKt.setVisibleOrGone(homeListContainer, showListContainer);
        }
        if ((dirtyFlags & 0x3001L) != 0L) {
            ViewExtensionsKt.setVisibleOrGone(homeDetailContainer, showDetailContainer);
        }
        if (categoryButtonFlags != 0L) {
            ViewExtensionsKt.setVisibleOrGone(categoryButton, showCategories);
        }
        if (categoriesFlags != 0L) {
            ViewExtensionsKt.setVisibleOrGone(this.downloadHeader.getRoot(), categoriesErrorVisible);
            ViewExtensionsKt.setVisibleOrGone(this.downloadItemSlot.getRoot(), categoriesLoadingVisible);
        }
        // 0x2800 is bits 11 and 13, so the retry target is reset only for a new list view model or
        // a full invalidation.
        if ((0x2800L & dirtyFlags) != 0L) {
            this.downloadHeader.setRetryListener(downloadListViewModel);
        }
        // These resource strings depend on nothing observed, so only bit 13 from invalidateAll
        // writes them.
        if ((0x2000L & dirtyFlags) != 0L) {
            this.downloadHeader.setMessage(getRoot().getResources().getString(R.string.download_error_category_text));
            this.downloadEmptySlot.setTitle(getRoot().getResources().getString(R.string.download_empty_text_no_downloads_registered));
            this.downloadProgressSlot.setErrorText(getRoot().getResources().getString(R.string.download_error_text));
        }
        // At most one of these three is true, since each compares the same status with a different
        // value. A null status hides all three.
        if ((dirtyFlags & 0x3004L) != 0L) {
            ViewExtensionsKt.setVisibleOrGone(this.downloadEmptySlot.getRoot(), downloadsEmpty);
            ViewExtensionsKt.setVisibleOrGone(this.loadingProgress.getRoot(), downloadsLoading);
            ViewExtensionsKt.setVisibleOrGone(this.loadingLayout, downloadsSuccess);
        }
        if (downloadsFlags != 0L) {
            ViewExtensionsKt.setVisibleOrGone(this.downloadProgressSlot.getRoot(), downloadsErrorVisible);
        }
        // 0x3000 is bits 12 and 13: a new home view model is handed to the included panel.
        if ((dirtyFlags & 0x3000L) != 0L) {
            this.downloadProgressSlot.setViewModel(downloadHomeViewModel);
        }

        // Included layouts run their own pending bindings after this pass has pushed values into
        // them.
        ViewDataBinding.executeBindingsOn(this.downloadErrorSlot);
        ViewDataBinding.executeBindingsOn(this.downloadHeader);
        ViewDataBinding.executeBindingsOn(this.downloadItemSlot);
        ViewDataBinding.executeBindingsOn(this.downloadProgressSlot);
        ViewDataBinding.executeBindingsOn(this.downloadEmptySlot);
        ViewDataBinding.executeBindingsOn(this.loadingProgress);
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own bits are checked under the lock; after that, pending work in any
        // included binding also counts.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.downloadErrorSlot.hasPendingBindings()) {
            return true;
        }
        if (this.downloadHeader.hasPendingBindings()) {
            return true;
        }
        if (this.downloadItemSlot.hasPendingBindings()) {
            return true;
        }
        if (this.downloadProgressSlot.hasPendingBindings()) {
            return true;
        }
        if (this.downloadEmptySlot.hasPendingBindings()) {
            return true;
        }
        if (this.loadingProgress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with bit 13 rather than ORing it in. Bit 13 is in every mask that
            // gates a view write, so the next pass rewrites every view. The included bindings are
            // invalidated as well.
            this.mDirtyFlags = 8192L;
        }
        this.downloadErrorSlot.invalidateAll();
        this.downloadHeader.invalidateAll();
        this.downloadItemSlot.invalidateAll();
        this.downloadProgressSlot.invalidateAll();
        this.downloadEmptySlot.invalidateAll();
        this.loadingProgress.invalidateAll();
        requestRebind();
    }

    @Override
    public void setDownloadListViewModel(DownloadListViewModel downloadListViewModel) {
        this.mDownloadListViewModel = downloadListViewModel;
        synchronized (this) {
            // Bit 11 (2048) is in the category masks, 0x3884 and 0x2800, so the category outputs,
            // the downloads error panel and the retry listener follow the new view model.
            mDirtyFlags |= 2048L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setDownloadHomeViewModel(DownloadHomeViewModel downloadHomeViewModel) {
        this.mDownloadHomeViewModel = downloadHomeViewModel;
        synchronized (this) {
            // Bit 12 (4096) is in every home view model mask and in 0x3a40, so the containers, the
            // download panels, the included panel's view model and the category button rebind.
            mDirtyFlags |= 4096L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the two variable ids this layout declares are accepted. Any other id returns false
        // and changes nothing.
        if (br.com.velrerix.xmission.BR.downloadListViewModel == variableId) {
            setDownloadListViewModel((DownloadListViewModel) variable);
            return true;
        }
        if (br.com.velrerix.xmission.BR.downloadHomeViewModel == variableId) {
            setDownloadHomeViewModel((DownloadHomeViewModel) variable);
            return true;
        }
        return false;
    }
}
