/*
 * Binds one list row to a single model. setModel stores the model and marks it dirty, and each
 * scheduled executeBindings pass snapshots the flags. The pass then derives visibility, alpha,
 * tint and text from the model's image URL, pinned state and playable state, and pushes them into
 * the row's views. A click on the root layout goes through a position click listener back to
 * onPositionClick, which forwards it to the model. The dirty flags, guarded by the binding's own
 * monitor, carry changes from the setters to the binding pass.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ViewExtensionsKt;
import app.binding.click.PositionClickListener;
import preachlist.DallatixListBindingAdapters;
import br.com.velrerix.presentation.base.components.RoundCornerImageView;
import br.com.velrerix.presentation.dallatix.fragments.dallatix_list.DallatixListModel;
import br.com.velrerix.presentation.smallgroup.widgets.star_component.SmallGroupStarComponent;
import br.com.velrerix.xmission.R;

/**
 * Binds one dallatix list row from DallatixListModel. Dirty bits: 0x1 model, 0x2 full invalidate. Bits
 * 0x4–0x200 are set only locally while evaluating.
 */
public class DallatixListItemBinding extends DallatixListAlternativeItemBinding implements PositionClickListener.PositionClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 7–10 are found by view id; slots 0–6 are the tagged views whose tags are cleared
        // in the constructor.
        sViewsWithIds.put(R.id.dallatix_list_item_bar_container, 7);
        sViewsWithIds.put(R.id.dallatix_list_item_finished_bar, 8);
        sViewsWithIds.put(R.id.dallatix_list_item_total_bar, 9);
        sViewsWithIds.put(R.id.dallatix_list_item_duration, 10);
    }

    @NonNull
    public final ConstraintLayout rootLayout2;

    public DallatixListItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an 11-slot array, one slot for each view the constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public DallatixListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        this.rootLayout2 = (ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.thumbnail.setTag(null);
        this.shareIcon.setTag(null);
        this.playIcon.setTag(null);
        this.titleText.setTag(null);
        this.starComponent.setTag(null);
        this.dateText.setTag(null);

        setRootTag(root);
        // Position 1 is handed back to onPositionClick, which ignores it. The listener is created
        // before invalidateAll so that the full pass, gated by bit 0x2, attaches a non-null
        // listener to the root.
        clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setModel(@Nullable DallatixListModel model) {
        // The model is stored before the bit is set so the rebind that follows reads the new
        // model; passing null binds null texts and false flags.
        this.mModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    public final View.OnClickListener clickListener;

    @Override
    public final void onPositionClick(int position, View v) {
        // model != null
        boolean modelJavaLangObjectNull = false;
        DallatixListModel model = this.mModel;

        // A click that arrives while no model is set is dropped.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {
            model.onItemClick();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that lands during this pass
        // sets a fresh bit and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DallatixListModel model = this.mModel;
        // Either a model change (0x1) or a full invalidate (0x2) recomputes every derived value.
        // With neither bit set, the defaults below are never applied, because the view updates use
        // the same mask.
        long modelDirtyFlags = dirtyFlags & 0x3L;
        java.lang.String imageUrl = null;
        boolean thumbnailNotPinned;
        float shareIconAlpha;
        int playIconTint;
        float playIconAlpha;
        java.lang.String dateText;
        java.lang.String titleText;
        boolean playable;

        if (modelDirtyFlags != 0L) {
            boolean thumbnailPinned;
            if (model != null) {
                thumbnailPinned = model.isThumbnailPinned();
                dateText = model.getDate();
                titleText = model.getTitle();
                playable = model.isPlayable();
                imageUrl = model.getImageUrl();
            } else {
                dateText = null;
                titleText = null;
                thumbnailPinned = false;
                playable = false;
            }
            thumbnailNotPinned = !thumbnailPinned;
            boolean noImage = imageUrl == null;

            // Of the bits set from here on, only 0x20 is read again, by the thumbnail visibility
            // test.
            if (modelDirtyFlags != 0L) {
                if (thumbnailNotPinned) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (noImage) {
                    dirtyFlags |= 0x8L | 0x80L;
                } else {
                    dirtyFlags |= 0x4L | 0x40L;
                }
                if (noImage) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            // With a non-null URL, the share icon is opaque, and the play icon is tinted white and
            // drawn at alpha 0.7.
            shareIconAlpha = noImage ? 0.5F : 1.0F;
            Context context;
            int colorRes;
            if (noImage) {
                context = getRoot().getContext();
                colorRes = R.color.secondary;
            } else {
                context = getRoot().getContext();
                colorRes = R.color.white;
            }
            // ContextCompat.getColor resolves the color resource to a packed ARGB int, which is
            // converted to a ColorStateList for the background tint further down.
            playIconTint = androidx.core.content.ContextCompat.getColor(context, colorRes);
            playIconAlpha = noImage ? 1.0F : 0.7F;
        } else {
            dateText = null;
            titleText = null;
            playable = false;
            playIconTint = 0;
            shareIconAlpha = 0.0F;
            thumbnailNotPinned = false;
            playIconAlpha = 0.0F;
        }
        // Example: a playable item that is not pinned sets 0x20, so thumbnailVisible is !(true &&
        // true), which is false. A pinned item sets 0x10 instead and keeps its thumbnail whether
        // or not it is playable.
        long bindDirtyFlags = 0x3L & dirtyFlags;
        // the thumbnail is hidden only for a playable item that is not pinned
        boolean thumbnailVisible = bindDirtyFlags != 0L
                ? !(thumbnailNotPinned ? (0x20L & dirtyFlags) != 0L && playable : false)
                : false;
        // The click listener is final, so it is attached only on a full invalidate, not on every
        // model change.
        if ((dirtyFlags & 0x2L) != 0) {
            this.rootLayout2.setOnClickListener(clickListener);
        }
        if (bindDirtyFlags != 0L) {
            ViewExtensionsKt.setVisible(this.thumbnail, thumbnailVisible);
            AppCompatImageView thumbnailView = this.thumbnail;
            Boolean enabled = Boolean.TRUE;
            // The thumbnail and the share icon load the same URL, each with its own placeholder
            // drawable and argument set.
            ViewExtensionsKt.loadImageWithPlaceholder(thumbnailView, imageUrl, enabled,
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(thumbnailView.getContext(), R.drawable.ic_picture_placeholder), null, 8, null, 3);
            AppCompatImageView shareIconView = this.shareIcon;
            ViewExtensionsKt.loadImageWithPlaceholder(shareIconView, imageUrl, enabled,
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(shareIconView.getContext(), R.drawable.dallatix_item_bg_no_image_square_placeholder),
                    enabled, 8, enabled, 3);
            ViewExtensionsKt.setVisible(this.playIcon, playable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleText);
            DallatixListBindingAdapters.bindModel(this.starComponent, model);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, dateText);
            // setAlpha needs API 11 and setBackgroundTintList needs API 21, so each is skipped on
            // older builds.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.shareIcon.setAlpha(shareIconAlpha);
                this.playIcon.setAlpha(playIconAlpha);
            }
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.playIcon.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(playIconTint));
            }
        }
    }

    /**
     * Starts with every bit set; this initializer runs after the superclass constructor returns,
     * and invalidateAll in the constructor then narrows it to 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR: 0x2 alone falls inside the 0x3 mask, so any
            // pending 0x1 is covered by the full pass.
            mDirtyFlags = 0x2L;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the model variable id is accepted; any other id returns false so the caller knows
        // it was not handled.
        if (br.com.velrerix.xmission.BR.model == variableId) {
            setModel((br.com.velrerix.presentation.dallatix.fragments.dallatix_list.DallatixListModel) variable);
            return true;
        }
        return false;
    }
}
