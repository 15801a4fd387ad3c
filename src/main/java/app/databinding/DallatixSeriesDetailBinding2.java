/*
 * Binds a series detail screen to its view model. It observes the view model's status and detail
 * LiveData and, on each rebind, shows at most one of a loading include, the content panel and an
 * error include, chosen by the status. It also fills the title, subtitle and date texts from the
 * detail model and routes two clicks to the view model. Change callbacks only set bits in
 * mDirtyFlags; executeBindings later snapshots and clears those bits and recomputes just the
 * groups they cover. Invalidation and the lifecycle owner are passed on to both included bindings,
 * whose own bindings run at the end of every pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import data.response.Response;
import br.com.velrerix.presentation.base.components.ScaleImageView;
import br.com.velrerix.presentation.model.Status;
import br.com.velrerix.presentation.dallatix.pages.dallatix_series_detail.DallatixSeriesDetailModel;
import br.com.velrerix.presentation.dallatix.pages.dallatix_series_detail.DallatixSeriesDetailViewModel;
import br.com.velrerix.presentation.smallgroup.widgets.tag_component.SmallGroupTagComponent;
import br.com.velrerix.xmission.R;
import app.binding.click.PositionClickListener;
import app.binding.ViewExtensionsKt;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Binding for the dallatix series detail layout. Dirty bits in mDirtyFlags: 1 status LiveData, 2
 * detail LiveData, 4 included error layout, 8 view model, 16 full rebind set by invalidateAll.
 */
public class DallatixSeriesDetailBinding2 extends DallatixSeriesDetailFragmentBinding implements PositionClickListener.PositionClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final CoordinatorLayout mboundView0;
    /**
     * Binding of the included loading layout; its root is visible only while the status is
     * LOADING.
     */
    public final LoadingProgressBinding mboundView2;
    /**
     * Content panel, visible only while the status is SUCCESS.
     */
    public final ConstraintLayout mboundView1;
    /**
     * Attached to container on a full rebind; a click ends in the view model's share.
     */
    public final View.OnClickListener mCallback2;
    /**
     * Attached to footerLayout on a full rebind; a click ends in the view model's noAction.
     */
    public final View.OnClickListener mCallback3;
    /**
     * Every read and write outside the constructor happens inside synchronized (this).
     */
    public long mDirtyFlags;

    static {
        // Nineteen slots in all: slot 0 is the root, and its include list puts the error layout in
        // slot 7 and the loading layout in slot 8, with the layout resources given in the same
        // order.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, new String[]{"download_view_error", "view_load"}, new int[]{7, 8}, new int[]{R.layout.download_view_error, R.layout.view_load});
        // Views that have an id but no binding expression get slots 9 to 18, so mapBindings can
        // still hand them to the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dallatix_series_detail_app_bar, 9);
        sViewsWithIds.put(R.id.dallatix_series_detail_collapsing_toolbar, 10);
        sViewsWithIds.put(R.id.dallatix_series_detail_cover_content, 11);
        sViewsWithIds.put(R.id.dallatix_series_detail_cover, 12);
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.dallatix_series_detail_content, 14);
        sViewsWithIds.put(R.id.dallatix_series_detail_small_groups_component, 15);
        sViewsWithIds.put(R.id.dallatix_detail_options_layout, 16);
        sViewsWithIds.put(R.id.dallatix_series_detail_dallatix_list_fragment, 17);
        sViewsWithIds.put(R.id.dallatix_series_detail_related_list, 18);
    }

    public DallatixSeriesDetailBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and returns the 19-slot array that the other
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    public DallatixSeriesDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 matches the three observed objects handled in onFieldChange.
        // Each cast assumes its slot holds the type set up by the tables above, so a mismatch
        // fails here with ClassCastException.
        super(bindingComponent, root, 3, (LinearLayout) bindings[5], (ConstraintLayout) bindings[16], (LinearLayout) bindings[6], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[3], (DownloadViewErrorBinding) bindings[7], (AppBarLayout) bindings[9], (CollapsingToolbarLayout) bindings[10], (NestedScrollView) bindings[14], (ScaleImageView) bindings[12], (LinearLayout) bindings[11], (FragmentContainerView) bindings[17], (FragmentContainerView) bindings[18], (SmallGroupTagComponent) bindings[15], (Toolbar) bindings[13]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // Clears the binding tag that mapBindings read from this view; the same is done for each
        // bound view below.
        this.mboundView0.setTag(null);
        this.mboundView2 = (LoadingProgressBinding) bindings[8];
        setContainedBinding(this.mboundView2);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.container.setTag(null);
        this.footerLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.dateText.setTag(null);
        setContainedBinding(this.errorBinding);
        // Links the root view to this binding so DataBindingUtil.getBinding can find it from the
        // view.
        setRootTag(root);
        // Source ids 1 and 2 are the values switched on in onPositionClick.
        this.mCallback2 = new PositionClickListener(this, 1);
        this.mCallback3 = new PositionClickListener(this, 2);
        // Sets the full-rebind bit and schedules the first pass, so the views are filled before
        // any LiveData reports a change.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are checked under the lock and the included bindings after it is released;
        // pending work in any of them counts.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.errorBinding.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing loses nothing, because bit 16 passes every mask tested
            // in executeBindings.
            this.mDirtyFlags = 16;
        }
        // The includes are invalidated too, so the executeBindingsOn calls at the end of the next
        // pass rebind them fully.
        this.errorBinding.invalidateAll();
        this.mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the first argument of updateLiveDataRegistration in executeBindings: 0
        // for the status LiveData and 1 for the detail LiveData.
        switch (localFieldId) {
            case 0:
                return onChangeStatusLiveData((LiveData<Response<Object>>) object, fieldId);
            case 1:
                return onChangeDetailLiveData((LiveData<DallatixSeriesDetailModel>) object, fieldId);
            case 2:
                return onChangeIncludedViewModel((DownloadViewErrorBinding) object, fieldId);
            default:
                return false;
        }
    }

    public final boolean onChangeIncludedViewModel(DownloadViewErrorBinding includedViewModel, int fieldId) {
        // Only field id 0 marks the binding dirty and returns true; any other id is ignored with
        // false, and the two LiveData handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeDetailLiveData(LiveData<DallatixSeriesDetailModel> detailLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeStatusLiveData(LiveData<Response<Object>> statusLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Both includes get the same owner, so their LiveData observation follows the same
        // lifecycle as this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        this.errorBinding.setLifecycleOwner(lifecycleOwner);
        this.mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Matching goes by the value's type, not by variableId: a null or
        // DallatixSeriesDetailViewModel value is taken as the view model for any id, and any other
        // type returns false.
        if (variable == null || variable instanceof DallatixSeriesDetailViewModel) {
            setViewModel((DallatixSeriesDetailViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(DallatixSeriesDetailViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        // Notifies property observers under that numeric id, then schedules a rebind that reads
        // both LiveData again from the new model.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dynamicDirtyFlags;
        synchronized (this) {
            // Snapshot and clear happen together under the lock, so a change that arrives mid-pass
            // sets fresh bits for the next pass and is not lost.
            dynamicDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DallatixSeriesDetailViewModel viewModel = this.mViewModel;
        boolean statusValueStatusLoading = false;
        boolean statusValueStatusSuccess = false;
        boolean statusValueStatusError = false;
        String viewModelDetailValueTitle = null;
        String viewModelDetailValueSubtitle = null;
        String viewModelDetailValueDescription = null;
        boolean titleVisible = false;
        boolean descriptionVisible = false;
        // 27 is 1+2+8+16: a change to either LiveData, a new view model or a full rebind needs at
        // least one value recomputed.
        if ((dynamicDirtyFlags & 27) != 0) {
            // 25 is 1+8+16, the inputs of the status group.
            if ((dynamicDirtyFlags & 25) != 0) {
                // A null view model yields a null LiveData, and registering null in slot 0 drops
                // any earlier observation there.
                LiveData<Response<Object>> statusLiveData = viewModel != null ? viewModel.getDallatixSeriesResponse() : null;
                updateLiveDataRegistration(0, statusLiveData);
                Response<Object> statusValue = statusLiveData != null ? statusLiveData.getValue() : null;
                Status statusValueStatus = statusValue != null ? statusValue.getStatus() : null;
                // A null response or null status leaves all three flags false, so loading, content
                // and error are all hidden.
                statusValueStatusLoading = statusValueStatus == Status.LOADING;
                statusValueStatusSuccess = statusValueStatus == Status.SUCCESS;
                statusValueStatusError = statusValueStatus == Status.ERROR;
            }
            // 26 is 2+8+16, the inputs of the detail group.
            if ((dynamicDirtyFlags & 26) != 0) {
                LiveData<DallatixSeriesDetailModel> detailLiveData = viewModel != null ? viewModel.getSeriesModel() : null;
                updateLiveDataRegistration(1, detailLiveData);
                DallatixSeriesDetailModel dallatixSeriesDetailModel = detailLiveData != null ? detailLiveData.getValue() : null;
                // With no detail value yet, title, description and subtitle stay null, and the
                // texts below are cleared.
                if (dallatixSeriesDetailModel != null) {
                    viewModelDetailValueTitle = dallatixSeriesDetailModel.getTitle();
                    viewModelDetailValueDescription = dallatixSeriesDetailModel.getDescription();
                    viewModelDetailValueSubtitle = dallatixSeriesDetailModel.getCategories();
                }
                int viewModelDetailValueTitleLength = viewModelDetailValueTitle != null ? viewModelDetailValueTitle.length() : 0;
                int viewModelDetailValueDescriptionLength = viewModelDetailValueDescription != null ? viewModelDetailValueDescription.length() : 0;
                // Visibility follows the text length. A title "Abc" has length 3 and is shown;
                // null or "" gives 0, and the view is set to gone.
                titleVisible = viewModelDetailValueTitleLength > 0;
                descriptionVisible = viewModelDetailValueDescriptionLength > 0;
            }
        }
        if ((dynamicDirtyFlags & 25) != 0) {
            ViewExtensionsKt.setVisibleOrGone(this.mboundView2.getRoot(), statusValueStatusLoading);
            // The three flags compare one status against distinct constants, so at most one of the
            // three panels is visible.
            ViewExtensionsKt.setVisibleOrGone(this.mboundView1, statusValueStatusSuccess);
            ViewExtensionsKt.setVisibleOrGone(this.errorBinding.getRoot(), statusValueStatusError);
        }
        // The listeners and the error text depend on no data, so they are set only on a full
        // rebind.
        if ((dynamicDirtyFlags & 16) != 0) {
            this.container.setOnClickListener(this.mCallback2);
            this.footerLayout.setOnClickListener(this.mCallback3);
            this.errorBinding.setErrorText(getRoot().getResources().getString(R.string.event_error_text));
        }
        if ((dynamicDirtyFlags & 26) != 0) {
            // subtitleText shows the model's categories and dateText its description; only the
            // title and date views get visibility toggles.
            TextViewBindingAdapter.setText(this.subtitleText, viewModelDetailValueSubtitle);
            TextViewBindingAdapter.setText(this.titleText, viewModelDetailValueTitle);
            ViewExtensionsKt.setVisibleOrGone(this.titleText, titleVisible);
            TextViewBindingAdapter.setText(this.dateText, viewModelDetailValueDescription);
            ViewExtensionsKt.setVisibleOrGone(this.dateText, descriptionVisible);
        }
        // 24 is 8+16: the error include receives the view model whenever it is replaced and on a
        // full rebind.
        if ((dynamicDirtyFlags & 24) != 0) {
            this.errorBinding.setViewModel(viewModel);
        }
        // Each include runs its own pending bindings at the end of every pass, whichever bits were
        // set.
        ViewDataBinding.executeBindingsOn(this.errorBinding);
        ViewDataBinding.executeBindingsOn(this.mboundView2);
    }

    @Override
    public final void onPositionClick(int sourceId, View callbackArg_0) {
        DallatixSeriesDetailViewModel viewModel;
        switch (sourceId) {
            case 1:
                // Both cases read mViewModel at click time and do nothing when it is null.
                DallatixSeriesDetailViewModel viewModel2 = this.mViewModel;
                boolean viewModelJavaLangObjectNull = viewModel2 != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel2.share();
                    return;
                }
                return;
            case 2:
                viewModel = this.mViewModel;
                boolean viewModelJavaLangObjectNull2 = viewModel != null;
                if (viewModelJavaLangObjectNull2) {
                    viewModel.noAction();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
