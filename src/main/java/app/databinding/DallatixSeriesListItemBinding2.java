/*
 * Binds one series list item to a DallatixSeriesListModel. setSeriesModel stores the model, sets
 * dirty bit 0x1 and schedules a rebind. executeBindings then takes and clears the dirty bits under
 * a lock and derives texts, visibility, alpha and tint from the model. It applies them to the
 * views only when bit 0x1 or 0x2 is set. A click on the root view goes through a
 * PositionClickListener to onPositionClick, which forwards it to the model. Each pass reads
 * mSeriesModel once into a local, so a model swapped in mid-pass is handled by the next rebind.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.ViewExtensionsKt;
import app.binding.click.PositionClickListener;
import br.com.velrerix.presentation.base.components.RoundCornerImageView;
import br.com.velrerix.presentation.dallatix.fragments.dallatix_series_list.DallatixSeriesListModel;
import br.com.velrerix.presentation.smallgroup.widgets.star_component.SmallGroupStarComponent;
import br.com.velrerix.xmission.R;
import androidx.core.content.ContextCompat;
import androidx.appcompat.content.res.AppCompatResources;
import preachlist.DallatixListBindingAdapters;

/**
 * Binds one dallatix series list item to a DallatixSeriesListModel and sends clicks on the item's root
 * view to the model through a position click callback.
 */
public class DallatixSeriesListItemBinding2 extends DallatixSeriesListItemBinding implements PositionClickListener.PositionClickCallback {

    /**
     * No layouts are included, so there is no include table.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only views that have an id but no binding expression are listed here, in slots 7 to 10.
     * Slots 0 to 6 belong to the root and the bound views.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.dallatix_list_item_bar_container, 7);
        sViewsWithIds.put(R.id.dallatix_list_item_finished_bar, 8);
        sViewsWithIds.put(R.id.dallatix_list_item_total_bar, 9);
        sViewsWithIds.put(R.id.dallatix_list_item_duration, 10);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback7;

    public DallatixSeriesListItemBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 slots are the root at 0, the bound views at 1 to 6 and the id-only views at 7 to
        // 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public DallatixSeriesListItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the views in its own parameter order, not in slot order. For
        // example, slot 7 (the bar container) comes first.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[7]
                , (AppCompatImageView) bindings[2]
                , (AppCompatImageView) bindings[1]
                , (AppCompatImageView) bindings[3]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[10]
                , (SmallGroupStarComponent) bindings[4]
                , (RoundCornerImageView) bindings[8]
                , (AppCompatTextView) bindings[5]
                , (RoundCornerImageView) bindings[9]
        );
        // Tags are cleared on every bound view after mapping. The root view is also kept in
        // mboundView0, because the click listener is attached to it.
        this.countView.setTag(null);
        this.coverImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.playIcon.setTag(null);
        this.shareIcon.setTag(null);
        this.starComponent.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new PositionClickListener(this, 1);
        // Sets only bit 0x2. The 0x3 mask in executeBindings still rebinds every model-driven
        // view, and bit 0x2 also attaches the click listener.
        invalidateAll();
    }

    @Override
    public void setSeriesModel(@Nullable DallatixSeriesListModel SeriesModel) {
        // The field itself is written outside the lock. Only the dirty bit is changed inside it,
        // and executeBindings reads the field after taking the bits.
        this.mSeriesModel = SeriesModel;
        synchronized (this) {
            // Bit 0x1 marks the model as changed. It falls inside the 0x3 mask that
            // executeBindings tests.
            mDirtyFlags |= 0x1L;
        }
        // Observers registered on this binding hear about the property change before the rebind is
        // scheduled.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public final void onPositionClick(int position, View view) {
        // localize variables for thread safety
        DallatixSeriesListModel seriesModel = mSeriesModel;
        // The model is read once into a local, so a concurrent setSeriesModel cannot null it
        // between the check and the call. A null model makes the click do nothing.
        boolean seriesModelJavaLangObjectNull = false;
        seriesModelJavaLangObjectNull = (seriesModel) != (null);
        if (seriesModelJavaLangObjectNull) {
            seriesModel.onItemClick();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are taken and cleared in one locked step. A change made while views are
            // being updated sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        DallatixSeriesListModel seriesModel = mSeriesModel;
        // Either the model bit 0x1 or the full-invalidation bit 0x2 causes every model-derived
        // view to be rebound.
        long seriesModelDirty = dirtyFlags & 0x3L;
        String seriesModelCoverImage = null;
        boolean seriesModelNotFinished;
        float shareIconAlpha;
        int playIconTintColor;
        float playIconAlpha;
        String seriesModelTotalText;
        String seriesModelDurationText;
        boolean seriesModelIsPlayable;
        if (seriesModelDirty != 0) {
            boolean seriesModelIsFinished;
            if (seriesModel != null) {
                seriesModelIsFinished = seriesModel.isFinished();
                seriesModelTotalText = seriesModel.getTotalText();
                seriesModelDurationText = seriesModel.getDurationText();
                seriesModelIsPlayable = seriesModel.isPlayable();
                seriesModelCoverImage = seriesModel.getCoverImage();
            } else {
                // A null model binds as not finished and not playable, with null texts and a null
                // cover.
                seriesModelTotalText = null;
                seriesModelDurationText = null;
                seriesModelIsFinished = false;
                seriesModelIsPlayable = false;
            }
            seriesModelNotFinished = !seriesModelIsFinished;
            // A null cover image drives three choices below: share icon alpha, play icon tint and
            // play icon alpha.
            boolean seriesModelCoverImageMissing = seriesModelCoverImage == null;
            if (seriesModelDirty != 0) {
                if (seriesModelNotFinished) {
                    // Bit 0x20 records the not-finished branch and 0x10 the finished one.
                    // shouldShowCover tests 0x20 later in this pass.
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (seriesModelCoverImageMissing) {
                    // These bits record which cover branch was taken during this pass.
                    dirtyFlags |= 0x8L | 0x80L | 0x200L;
                } else {
                    dirtyFlags |= 0x4L | 0x40L | 0x100L;
                }
            }
            // Example: with a null cover the share icon gets alpha 0.5 and the play icon a
            // secondary tint at alpha 1.0. With a cover URL the share icon is opaque and the play
            // icon is white at alpha 0.7.
            shareIconAlpha = seriesModelCoverImageMissing ? 0.5f : 1.0f;
            Context context;
            int tintColorRes;
            if (seriesModelCoverImageMissing) {
                context = getRoot().getContext();
                tintColorRes = R.color.secondary;
            } else {
                context = getRoot().getContext();
                tintColorRes = R.color.white;
            }
            // The tint is resolved from the root view's context into a color int.
            playIconTintColor = ContextCompat.getColor(context, tintColorRes);
            playIconAlpha = seriesModelCoverImageMissing ? 1.0f : 0.7f;
        } else {
            // When neither bit 0x1 nor 0x2 is set, these defaults are never applied, because
            // bindingsDirty is zero as well.
            seriesModelTotalText = null;
            seriesModelDurationText = null;
            seriesModelIsPlayable = false;
            playIconTintColor = 0;
            shareIconAlpha = 0f;
            seriesModelNotFinished = false;
            playIconAlpha = 0f;
        }
        // Worked cases: a playable series that is not finished sets 0x20, so the inner test is
        // true and the cover is gone. A finished series makes the inner test false, so the cover
        // is shown. A null model is not finished but not playable, so the cover is shown.
        long bindingsDirty = 0x3L & dirtyFlags;
        // the cover is hidden for a playable series that is not finished yet
        boolean shouldShowCover = bindingsDirty != 0
                ? !(seriesModelNotFinished ? (0x20L & dirtyFlags) != 0 && seriesModelIsPlayable : false)
                : false;
        // The listener never changes, so it is attached only on full invalidation. setSeriesModel
        // alone does not reattach it.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView0.setOnClickListener(mCallback7);
        }
        if (bindingsDirty != 0) {
            ViewExtensionsKt.setVisibleOrGone(this.coverImage, shouldShowCover);
            Boolean enabled = Boolean.TRUE;
            // The cover view and the share icon both load the same cover URL, each with its own
            // placeholder drawable.
            ViewExtensionsKt.loadImage(this.coverImage, seriesModelCoverImage, enabled, AppCompatResources.getDrawable(this.coverImage.getContext(), R.drawable.ic_picture_placeholder), null, 8, null, 3);
            ViewExtensionsKt.loadImage(this.shareIcon, seriesModelCoverImage, enabled, AppCompatResources.getDrawable(this.shareIcon.getContext(), R.drawable.dallatix_item_bg_no_image_square_placeholder), enabled, 8, enabled, 3);
            ViewExtensionsKt.setVisibleOrGone(this.playIcon, seriesModelIsPlayable);
            TextViewBindingAdapter.setText(this.titleView, seriesModelDurationText);
            // The whole model, possibly null, goes to the star component through the list binding
            // adapter.
            DallatixListBindingAdapters.bindModel(this.starComponent, seriesModel);
            TextViewBindingAdapter.setText(this.countView, seriesModelTotalText);
            // setAlpha exists from API 11 and setBackgroundTintList from API 21, so older devices
            // skip these calls.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.shareIcon.setAlpha(shareIconAlpha);
                this.playIcon.setAlpha(playIconAlpha);
            }
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                // The resolved color int becomes a single-color ColorStateList for the background
                // tint.
                this.playIcon.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(playIconTintColor));
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): seriesModel
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The binding counts as pending while any bit remains set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The model is not observed as an observable field. Only a call to setSeriesModel or
        // invalidateAll triggers a rebind.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the seriesModel id is accepted, and any other id returns false. An object of
        // another type throws ClassCastException at the cast.
        if (br.com.velrerix.xmission.BR.seriesModel == variableId) {
            setSeriesModel((br.com.velrerix.presentation.dallatix.fragments.dallatix_series_list.DallatixSeriesListModel) variable);
            return true;
        }
        return false;
    }
}
