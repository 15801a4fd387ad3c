package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.velrerix.presentation.base.components.BannerView;
import br.com.velrerix.presentation.dallatix.DallatixModel;
import br.com.velrerix.xmission.R;

import com.google.android.material.button.MaterialButton;

/**
 * Data binding class for the home layout; its own work is passing the presenter to the included
 * header binding and running the included bindings.
 */
public class FragmentHomeBinding extends HomeProFragmentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // 23 matches the bindings array size; includes in group 0 fill slots 3 to 5 and in group 1
        // slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, new String[]{"view_load", "view_error", "view_empty"},
            new int[]{3,4,5},
            new int[]{R.layout.view_load,
                    R.layout.view_error,
                    R.layout.view_empty});
        sIncludes.setIncludes(1, new String[]{"dallatix_highlighted_home_item"},
            new int[]{2},
            new int[]{R.layout.dallatix_highlighted_home_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.home_img_profile, 7);
        sViewsWithIds.put(R.id.home_view_notification_badge, 8);
        sViewsWithIds.put(R.id.home_content_image_logo, 9);
        sViewsWithIds.put(R.id.home_container_scroll, 10);
        sViewsWithIds.put(R.id.home_pro_dallatix_list, 11);
        sViewsWithIds.put(R.id.home_container_btn_live, 12);
        sViewsWithIds.put(R.id.home_img_live_camera, 13);
        sViewsWithIds.put(R.id.home_txt_live_title, 14);
        sViewsWithIds.put(R.id.home_txt_banner_label, 15);
        sViewsWithIds.put(R.id.home_view_banner, 16);
        sViewsWithIds.put(R.id.home_group_banner, 17);
        sViewsWithIds.put(R.id.home_radio_fragment_view, 18);
        sViewsWithIds.put(R.id.home_txt_news_label, 19);
        sViewsWithIds.put(R.id.home_rcv_news, 20);
        sViewsWithIds.put(R.id.home_group_news, 21);
        sViewsWithIds.put(R.id.home_btn_see_more, 22);
    }
    /**
     * Dirty bits: 0x1 to 0x8 included bindings changed, 0x10 presenter, 0x20 full rebind.
     */
    public long mDirtyFlags = -1L;
    public final CoordinatorLayout mboundView0;
    public final ConstraintLayout mboundView1;

    public FragmentHomeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    public FragmentHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, matching ids 0 to 3 in onFieldChange,
        // which are the four included bindings.
        super(bindingComponent, root, 4
            , (MaterialButton) bindings[22]
            , (ConstraintLayout) bindings[12]
            , (DallatixHighlightedHomeItemBinding) bindings[2]
            , (NestedScrollView) bindings[10]
            , (ImageView) bindings[9]
            , (Group) bindings[17]
            , (Group) bindings[21]
            , (ImageView) bindings[13]
            , (ImageView) bindings[7]
            , (FragmentContainerView) bindings[11]
            , (FragmentContainerView) bindings[18]
            , (RecyclerView) bindings[20]
            , (TextView) bindings[15]
            , (TextView) bindings[14]
            , (TextView) bindings[19]
            , (BannerView) bindings[16]
            , (ViewEmptyBinding) bindings[5]
            , (ErrorStateBinding) bindings[4]
            , (LoadingBinding) bindings[3]
            , (View) bindings[8]
            , (Toolbar) bindings[6]
            );
        // Registering the included bindings ties their lifecycle owner and rebinding to this one.
        setContainedBinding(homeContainerLastDallatix);
        setContainedBinding(homeViewEmpty);
        setContainedBinding(homeViewError);
        setContainedBinding(homeViewLoading);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // Included bindings keep their own dirty flags, so each is invalidated too or they would
        // not refresh.
        homeContainerLastDallatix.invalidateAll();
        homeViewLoading.invalidateAll();
        homeViewError.invalidateAll();
        homeViewEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding counts, since executeBindings runs them all.
        if (homeContainerLastDallatix.hasPendingBindings()) {
            return true;
        }
        if (homeViewLoading.hasPendingBindings()) {
            return true;
        }
        if (homeViewError.hasPendingBindings()) {
            return true;
        }
        if (homeViewEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeErrorNews((ErrorStateBinding) object, fieldId);
            case 1 :
                return onChangePgbLoadingNews((LoadingBinding) object, fieldId);
            case 2 :
                return onChangeEmptyNews((ViewEmptyBinding) object, fieldId);
            case 3 :
                // Local field ids map 0 error, 1 loading, 2 empty, 3 header; they must match the
                // order used when registering the included bindings.
                return onChangeHeaderHomeExtended((DallatixHighlightedHomeItemBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeErrorNews(ErrorStateBinding homeViewError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePgbLoadingNews(LoadingBinding homeViewLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEmptyNews(ViewEmptyBinding homeViewEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeHeaderHomeExtended(DallatixHighlightedHomeItemBinding homeContainerLastDallatix, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setPresenter(DallatixModel presenter) {
        this.mPresenter = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DallatixModel presenter = mPresenter;

        // 0x30 is presenter or full rebind; only then is the header given the presenter.
        if ((dirtyFlags & 0x30L) != 0) {
            this.homeContainerLastDallatix.setDallatixModel(presenter);
        }
        // Included bindings are always run, even when this binding has no dirty bits of its own.
        ViewDataBinding.executeBindingsOn(homeContainerLastDallatix);
        ViewDataBinding.executeBindingsOn(homeViewLoading);
        ViewDataBinding.executeBindingsOn(homeViewError);
        ViewDataBinding.executeBindingsOn(homeViewEmpty);
    }
}
