/*
 * Binds the download list screen. It reads three LiveData values from a DownloadListViewModel (the
 * list response, the search query and a loading flag) and shows or hides the empty, error and
 * loading includes, the results header, the search-results text and the results fragment. Each
 * change source sets one bit in mDirtyFlags: 1 error include, 2 response, 4 empty include, 8
 * query, 16 toolbar include, 32 loading, 64 view model, 128 full invalidation. executeBindings
 * takes and clears these bits, adds derived bits for the status and loading outcomes, and updates
 * only the views whose masks match. setLifecycleOwner, invalidateAll, hasPendingBindings and
 * executeBindings each forward to the four included bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.binding.ViewExtensionsKt;
import androidx.databinding.adapters.TextViewBindingAdapter;

import br.com.velrerix.presentation.download.fragments.download_list.DownloadListViewModel;
import br.com.velrerix.presentation.model.Status;

import data.response.Response;

public class DownloadListFragmentBinding3 extends DownloadSearchFragmentBinding {
    /**
     * Ten binding slots in total; the static block fills in which slots hold included layouts.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
    public static final SparseIntArray sViewsWithIds;
    /**
     * Guarded by synchronized(this). Bits above 128 are never stored here, because executeBindings
     * adds them only to its local copy.
     */
    public long mDirtyFlags;
    public final ConstraintLayout rootLayout;
    public final LoadingProgressBinding loadingView;
    public final LinearLayout resultsHeader;

    static {
        // The four included layouts sit inside the root view (slot 0) and take slots 4 to 7 in the
        // same order as their layout names, so slot 4 is the toolbar and slot 7 the loading view.
        // The constructor casts by these indexes.
        sIncludes.setIncludes(0, new String[]{"toolbar_with_inset_start", "download_view_error", "download_view_empty", "view_load"}, new int[]{4, 5, 6, 7}, new int[]{br.com.velrerix.xmission.R.layout.toolbar_with_inset_start, br.com.velrerix.xmission.R.layout.download_view_error, br.com.velrerix.xmission.R.layout.download_view_empty, br.com.velrerix.xmission.R.layout.view_load});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Views that have ids but no expressions take the last two slots: the nested scroll view
        // at 8 and the results fragment container at 9.
        sparseIntArray.put(br.com.velrerix.xmission.R.id.download_search_nested_scroll_view, 8);
        sparseIntArray.put(br.com.velrerix.xmission.R.id.download_search_download_list_fragment, 9);
    }

    public DownloadListFragmentBinding3(DataBindingComponent component, View view) {
        // mapBindings walks the inflated tree into an array of 10 slots, which the three-argument
        // constructor then casts.
        this(component, view, ViewDataBinding.mapBindings(component, view, 10, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int branch) {
        // Local ids 1, 3 and 5 are the LiveData registrations made in executeBindings for the
        // response, the query and the loading flag. Ids 0, 2 and 4 are the error, empty and
        // toolbar includes. A true result tells the framework a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onErrorChanged((DownloadViewErrorBinding) object, branch);
            case 1:
                return onResultChanged((LiveData<? extends Response<?>>) object, branch);
            case 2:
                return onEmptyChanged((DownloadViewEmptyBinding) object, branch);
            case 3:
                return onSearchChanged((androidx.lifecycle.MutableLiveData<String>) object, branch);
            case 4:
                return onToolbarChanged((DownloadErrorBinding) object, branch);
            case 5:
                return onLoadingChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, branch);
            default:
                return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // super runs first, then the owner is forwarded to each include so that LiveData inside
        // them is observed under the same lifecycle. The other views are plain views and need no
        // owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
        this.errorView.setLifecycleOwner(lifecycleOwner);
        this.emptyView.setLifecycleOwner(lifecycleOwner);
        this.loadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override // app.databinding.DownloadSearchFragmentBinding
    public void setViewModel(DownloadListViewModel viewModel) {
        // Bit 64 is part of every mask tested for view-model data (0xEA, 0xE2, 0xCA, 0xC8, 0xE8,
        // 0xE0, 0xC0), so a new model refreshes every derived view. requestRebind then schedules
        // executeBindings.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Each change handler sets its bit only when fieldId is 0 and returns true. Any other fieldId
     * returns false and causes no rebind. Bit 4 appears in none of the masks in executeBindings,
     * so an empty-include change only leads to the executeBindingsOn calls at the end of the pass.
     */
    public final boolean onEmptyChanged(DownloadViewEmptyBinding downloadViewEmptyBinding, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 1 is outside every mask in executeBindings. Its only effects are that hasPendingBindings
     * reports true and that the includes are executed again.
     */
    public final boolean onErrorChanged(DownloadViewErrorBinding downloadViewErrorBinding, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 2 is part of 0xE2 and 0xCA, so a new response value re-evaluates the three status views
     * and the results header.
     */
    public final boolean onResultChanged(LiveData<? extends Response<?>> liveData, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 32 is part of 0xE2, 0xE8 and 0xE0, which cover the status views, the visibility of the
     * results text and the results fragment.
     */
    public final boolean onLoadingChanged(androidx.lifecycle.MutableLiveData<Boolean> loadingData, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 8 is part of 0xCA, 0xC8 and 0xE8, which cover the results header, the results text
     * string and the visibility of the results text.
     */
    public final boolean onSearchChanged(androidx.lifecycle.MutableLiveData<String> searchData, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Like bit 1, bit 16 is outside every mask, so a toolbar change only reaches the toolbar
     * through executeBindingsOn.
     */
    public final boolean onToolbarChanged(DownloadErrorBinding toolbarWithInsetStartBinding, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared under the lock in one step, so a change that arrives
        // during this pass sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The model may be null. Every getter call below checks for that, leaving the LiveData
        // references null and the derived values false or zero.
        DownloadListViewModel downloadListViewModel = this.mViewModel;
        int emptyResponse;
        int success;
        String searchQuery;
        boolean loading;
        boolean notLoading;
        int statusLoading;
        int error;
        String resultsText;
        Boolean loadingValue;
        LiveData loadingData;
        LiveData searchQueryData;
        // 0xEA collects bits 2, 8, 32, 64 and 128, which are every source that feeds the response,
        // query or loading values.
        if((0xEAL & dirtyFlags) != 0L) {
            LiveData<? extends Response<?>> listStatusData;
            if(downloadListViewModel == null) {
                listStatusData = null;
            }
            else {
                listStatusData = downloadListViewModel.getDownloadListResponse();
            }
            // Registering under local field 1 routes later changes of this LiveData to
            // onResultChanged through onFieldChange case 1.
            this.updateLiveDataRegistration(1, listStatusData);
            Response<?> response = listStatusData == null ? null : listStatusData.getValue();
            Status status = response == null ? null : response.getStatus();
            long statusFlags = dirtyFlags & 0xE2L;
            if(statusFlags != 0L) {
                emptyResponse = status == Status.EMPTY_RESPONSE ? 1 : 0;
                error = status == Status.ERROR ? 1 : 0;
                statusLoading = status == Status.LOADING ? 1 : 0;
                if(statusFlags != 0L) {
                    // Derived bits record each outcome in the local flags: 0x2000 or 0x1000 for
                    // empty, 0x800 or 0x400 for error, 0x200 or 0x100 for loading status. For
                    // example, status ERROR adds 0x1000, 0x800 and 0x100.
                    dirtyFlags |= (emptyResponse == 0 ? 4096L : 0x2000L);
                }
                if((dirtyFlags & 0xE2L) != 0L) {
                    dirtyFlags |= (error == 0 ? 1024L : 0x800L);
                }
                if((dirtyFlags & 0xE2L) != 0L) {
                    dirtyFlags |= (statusLoading == 0 ? 256L : 0x200L);
                }
            }
            else {
                emptyResponse = 0;
                error = 0;
                statusLoading = 0;
            }
            long successFlags = dirtyFlags & 0xCAL;
            if(successFlags != 0L) {
                // SUCCESS adds 0x20000 and any other status, including null, adds 0x10000. The
                // query length is computed below only for 0x20000.
                success = status == Status.SUCCESS ? 1 : 0;
                if(successFlags != 0L) {
                    dirtyFlags |= (success == 0 ? 0x10000L : 0x20000L);
                }
            }
            else {
                success = 0;
            }
            if((dirtyFlags & 0xC8L) != 0L) {
                if(downloadListViewModel == null) {
                    searchQueryData = null;
                }
                else {
                    searchQueryData = downloadListViewModel.getSearchQuery();
                }
                this.updateLiveDataRegistration(3, searchQueryData);
                if(searchQueryData != null) {
                    searchQuery = (String)searchQueryData.getValue();
                }
                else {
                    searchQuery = null;
                }
                // The string resource is formatted with the query as its argument. The query is
                // null when there is no model or no value.
                resultsText = this.searchResultsText.getResources().getString(br.com.velrerix.xmission.R.string.download_search_showing_results_for, searchQuery);
            }
            else {
                resultsText = null;
                searchQueryData = null;
                searchQuery = null;
            }
            long loadingFlags = dirtyFlags & 0xE8L;
            if(loadingFlags != 0L) {
                if(downloadListViewModel == null) {
                    loadingData = null;
                }
                else {
                    loadingData = downloadListViewModel.getLoading();
                }
                this.updateLiveDataRegistration(5, loadingData);
                if(loadingData != null) {
                    loadingValue = (Boolean)loadingData.getValue();
                }
                else {
                    loadingValue = null;
                }
                // safeUnbox turns a null Boolean into false. 0x8000 marks loading true and 0x4000
                // marks it false, and 0x8000 later triggers the query check for the results text.
                loading = ViewDataBinding.safeUnbox(loadingValue);
                if(loadingFlags != 0L) {
                    dirtyFlags |= (loading ? 0x8000L : 0x4000L);
                }
                if((dirtyFlags & 0xE0L) != 0L) {
                    // notLoading is computed only under 0xE0 (invalidation, model or loading
                    // changes), and it alone drives the visibility of the results fragment.
                    notLoading = ViewDataBinding.safeUnbox(!loading);
                }
                else {
                    notLoading = false;
                }
            }
            else {
                notLoading = false;
                loadingData = null;
                loading = false;
                loadingValue = null;
            }
        }
        else {
            // Every view update below is gated by a mask contained in 0xEA, so these defaults
            // never reach a view.
            success = 0;
            emptyResponse = 0;
            loadingValue = null;
            searchQueryData = null;
            resultsText = null;
            error = 0;
            statusLoading = 0;
            notLoading = false;
            searchQuery = null;
            loadingData = null;
            loading = false;
        }
        int length;
        boolean hasQuery;
        // The query is read again only when the status is SUCCESS. With no model the earlier
        // reference is kept, and a null query counts as length 0, so hasQuery is true only for a
        // non-empty query.
        if((dirtyFlags & 0x20000L) != 0L) {
            if(downloadListViewModel != null) {
                searchQueryData = downloadListViewModel.getSearchQuery();
            }
            this.updateLiveDataRegistration(3, searchQueryData);
            if(searchQueryData != null) {
                searchQuery = (String)searchQueryData.getValue();
            }
            if(searchQuery == null) {
                length = 0;
            }
            else {
                length = searchQuery.length();
            }
            hasQuery = length > 0;
        }
        else {
            length = 0;
            hasQuery = false;
        }
        // the loading value is only needed when the status matched one of the states above
        if((dirtyFlags & 0x2A00L) != 0L) {
            // With a model the loading LiveData is fetched again. Without one, the values from the
            // first block are reused, both null here, and safeUnbox makes the result false.
            LiveData currentLoadingData = downloadListViewModel != null ? downloadListViewModel.getLoading() : loadingData;
            this.updateLiveDataRegistration(5, currentLoadingData);
            loading = ViewDataBinding.safeUnbox(currentLoadingData != null ? (Boolean)currentLoadingData.getValue() : loadingValue);
            if((dirtyFlags & 0xE8L) != 0L) {
                dirtyFlags |= (loading ? 0x8000L : 0x4000L);
            }
        }
        long statusFlags = dirtyFlags & 0xE2L;
        boolean showLoading;
        boolean showError;
        boolean showEmpty;
        if(statusFlags == 0L) {
            showEmpty = false;
            showLoading = false;
            showError = false;
        }
        else {
            // Each status view shows only when its status matches and the loading value is true.
            // For example, status LOADING with loading false gives showLoading false.
            showLoading = statusLoading == 0 ? false : loading;
            showError = error == 0 ? false : loading;
            showEmpty = emptyResponse == 0 ? false : loading;
        }
        long successFlags = dirtyFlags & 0xCAL;
        // The header is shown only when the response status is SUCCESS and the query is non-empty.
        // Without 0x20000, hasQuery is still false from the branch above.
        boolean showResultsHeader = successFlags != 0L && success != 0 ? hasQuery : false;
        // When loading is true the query is re-read, so hasQuery reflects it even if the status
        // was not SUCCESS. The length from the success block is the fallback when the query is
        // null.
        if((dirtyFlags & 0x8000L) != 0L) {
            if(downloadListViewModel != null) {
                searchQueryData = downloadListViewModel.getSearchQuery();
            }
            this.updateLiveDataRegistration(3, searchQueryData);
            if(searchQueryData != null) {
                searchQuery = (String)searchQueryData.getValue();
            }
            hasQuery = (searchQuery != null ? searchQuery.length() : length) > 0;
        }
        long loadingFlags = dirtyFlags & 0xE8L;
        // The results text shows only while loading is true and the query is non-empty. For
        // example, loading true with the query "ab" gives true, and loading false always gives
        // false.
        boolean showResultsText = loadingFlags != 0L ? (loading ? hasQuery : false) : false;
        // The status views are touched only when the response, loading, model or invalidation bits
        // changed.
        if(statusFlags != 0L) {
            ViewExtensionsKt.setVisibleOrGone(this.emptyView.getRoot(), showEmpty);
            ViewExtensionsKt.setVisibleOrGone(this.errorView.getRoot(), showError);
            ViewExtensionsKt.setVisibleOrGone(this.loadingView.getRoot(), showLoading);
        }
        // 0x80 is only set by invalidateAll, so these texts are bound once
        if((dirtyFlags & 0x80L) != 0L) {
            this.emptyView.setTitle(this.getRoot().getResources().getString(br.com.velrerix.xmission.R.string.download_empty_text));
            this.errorView.setErrorText(this.getRoot().getResources().getString(br.com.velrerix.xmission.R.string.event_error_text));
        }
        // The error include receives the model on model changes and on full invalidation.
        if((dirtyFlags & 0xC0L) != 0L) {
            this.errorView.setViewModel(downloadListViewModel);
        }
        if((dirtyFlags & 0xC8L) != 0L) {
            TextViewBindingAdapter.setText(this.searchResultsText, resultsText);
        }
        if(loadingFlags != 0L) {
            ViewExtensionsKt.setVisibleOrGone(this.searchResultsText, showResultsText);
        }
        if(successFlags != 0L) {
            ViewExtensionsKt.setVisibleOrGone(this.resultsHeader, showResultsHeader);
        }
        // The results fragment container is visible exactly when the loading value is false or
        // null.
        if((dirtyFlags & 0xE0L) != 0L) {
            ViewExtensionsKt.setVisibleOrGone(this.resultsFragment, notLoading);
        }
        // The includes are executed on every pass, after this binding's own views, whatever bits
        // were set.
        ViewDataBinding.executeBindingsOn(this.toolbar);
        ViewDataBinding.executeBindingsOn(this.errorView);
        ViewDataBinding.executeBindingsOn(this.emptyView);
        ViewDataBinding.executeBindingsOn(this.loadingView);
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        // Own flags are checked under the same lock that writers use. After that, any include with
        // pending work also counts.
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if(this.toolbar.hasPendingBindings()) {
            return true;
        }
        if(this.errorView.hasPendingBindings()) {
            return true;
        }
        if(this.emptyView.hasPendingBindings()) {
            return true;
        }
        return this.loadingView.hasPendingBindings() ? true : false;
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized(this) {
            // The flags are replaced, not combined, with 0x80. That bit lies in every mask above,
            // so the next pass recomputes everything and also sets the two fixed texts.
            this.mDirtyFlags = 0x80L;
        }
        this.toolbar.invalidateAll();
        this.errorView.invalidateAll();
        this.emptyView.invalidateAll();
        this.loadingView.invalidateAll();
        this.requestRebind();
    }

    public DownloadListFragmentBinding3(DataBindingComponent component, View view, Object[] bindings) {
        // Six local fields match onFieldChange ids 0 to 5. Slot casts: 1 results text, 3 results
        // fragment, 4 toolbar, 5 error, 6 empty, 8 scroll view, 9 fragment container.
        super(component, view, 6, ((DownloadViewEmptyBinding)bindings[6]), ((DownloadViewErrorBinding)bindings[5]), ((FragmentContainerView)bindings[9]), ((NestedScrollView)bindings[8]), ((AppCompatTextView)bindings[1]), ((FragmentContainerView)bindings[3]), ((DownloadErrorBinding)bindings[4]));
        // -1 marks everything dirty until the invalidateAll call at the end of this constructor
        // replaces it with 0x80.
        this.mDirtyFlags = -1L;
        this.setContainedBinding(this.emptyView);
        this.setContainedBinding(this.errorView);
        // Clearing the tags removes the markers the layout used for mapping, once each view has
        // been assigned to a field.
        this.searchResultsText.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout)bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        LoadingProgressBinding loadingProgressBinding = (LoadingProgressBinding)bindings[7];
        this.loadingView = loadingProgressBinding;
        this.setContainedBinding(loadingProgressBinding);
        LinearLayout linearLayout = (LinearLayout)bindings[2];
        this.resultsHeader = linearLayout;
        linearLayout.setTag(null);
        this.resultsFragment.setTag(null);
        this.setContainedBinding(this.toolbar);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel variable is accepted; any other id returns false, which tells the
        // caller that this binding does not have that variable.
        if (br.com.velrerix.xmission.BR.viewModel == variableId) {
            setViewModel((DownloadListViewModel) variable);
            return true;
        }
        return false;
    }
}
