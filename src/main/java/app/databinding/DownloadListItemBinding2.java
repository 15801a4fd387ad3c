/*
 * Binds one download row to a DownloadListModel. setModel marks 0x4, and the model's button-text
 * and enabled LiveData are observed as local fields 0 and 1, whose changes come back through
 * onFieldChange as bits 0x1 and 0x2. executeBindings uses those bits to choose which blocks run:
 * the static row content, the action text passed to the included rating item, and the enabled
 * state with its overlay. Clicks reach onPositionClick with position 1 for the row and 2 for the
 * action. They are forwarded to whatever model is bound at that moment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.binding.ViewExtensionsKt;
import app.binding.click.PositionClickListener;
import br.com.velrerix.presentation.download.fragments.download_list.DownloadListModel;
import br.com.velrerix.presentation.smallgroup.widgets.star_component.SmallGroupStarComponent;
import br.com.velrerix.xmission.R;

/**
 * Binds download_list_item, one download row: its image, title, categories and file-type icon,
 * the lock and star of exclusive content, and the action (download or open) with its text.
 * Dirty bits: 0x1 the action text, 0x2 the enabled state, 0x4 the row's model, 0x8 a full rebind.
 */
public class DownloadListItemBinding2 extends DownloadListItemBinding implements PositionClickListener.PositionClickCallback {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Twelve slots. The download_rating_item include lives inside the content layout in slot 1
        // and is itself stored at slot 7. Slots 9 and 10 are views found by id only.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1,
                new String[] {"download_rating_item"},
                new int[] {7},
                new int[] {R.layout.download_rating_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.download_list_item_price, 9);
        sViewsWithIds.put(R.id.download_list_item_divider, 10);
    }

    @NonNull
    public final ConstraintLayout contentLayout;
    /**
     * Created once in the constructor and attached on a full rebind; its position tells
     * onPositionClick which action was tapped.
     */
    public final View.OnClickListener openClick;
    public final View.OnClickListener actionClick;
    public long mDirtyFlags = -1L;

    public DownloadListItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public DownloadListItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable local fields: the button text and the enabled state.
        super(bindingComponent, root, 2
                , (CardView) bindings[0]
                , (AppCompatImageView) bindings[10]
                , (AppCompatImageView) bindings[4]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[5]
                , (AppCompatImageView) bindings[2]
                , (AppCompatImageView) bindings[3]
                , (DownloadRatingItemBinding) bindings[7]
                , (SmallGroupStarComponent) bindings[8]
                , (AppCompatTextView) bindings[9]
                , (View) bindings[11]
        );
        this.cardRoot.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.downloadListItemThumbnailImage.setTag(null);
        this.downloadListItemThumbnailLock.setTag(null);
        this.downloadListItemIconImage.setTag(null);
        this.downloadListItemTitleText.setTag(null);
        this.downloadListItemSubtitleText.setTag(null);
        this.starComponent.setTag(null);
        this.downloadListItemOverlay.setTag(null);
        // Registers the included item so that it is rebound and checked along with this row.
        setContainedBinding(this.includedItemBinding);
        setRootTag(root);
        this.openClick = new PositionClickListener(this, 1);
        this.actionClick = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included binding on the same lifecycle owner as this row.
        includedItemBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        // A full rebind here also forces the included item to rebind all its values.
        includedItemBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The row counts as pending while the included item still has work.
        return includedItemBinding.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (br.com.velrerix.xmission.BR.model == variableId) {
            setModel((DownloadListModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setModel(@Nullable DownloadListModel downloadListModel) {
        this.mModel = downloadListModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(br.com.velrerix.xmission.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only notifications with field id 0 mark anything. Local field 0 (the button text) sets
        // 0x1, and any other local field (the enabled state) sets 0x2. For example, the enabled
        // LiveData firing gives 0x2, so only the 0xe block runs.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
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
        DownloadListModel model = this.mModel;
        // 0xc is the model bit plus the full-rebind bit, so the title, categories, icon,
        // thumbnail, lock and star change only with the model.
        if ((dirtyFlags & 0xcL) != 0) {
            // Boolean.TRUE.equals treats a null exclusive flag as not exclusive, so the lock and
            // star are then hidden.
            boolean exclusive = model != null && Boolean.TRUE.equals(model.isExclusive());
            TextViewBindingAdapter.setText(this.downloadListItemTitleText, model != null ? model.getTitle() : null);
            TextViewBindingAdapter.setText(this.downloadListItemSubtitleText, model != null ? model.getCategories() : null);
            ViewExtensionsKt.setImageDrawableRes(this.downloadListItemIconImage, model != null ? model.getFileIconRes() : null);
            // Loads the thumbnail from the model's URL with a drawable resolved from the
            // thumbnail's own context; the remaining arguments are fixed values passed through to
            // loadImage.
            ViewExtensionsKt.loadImage(this.downloadListItemThumbnailImage, model != null ? model.getImageUrl() : null, Boolean.TRUE,
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(this.downloadListItemThumbnailImage.getContext(), R.drawable.bg_layout_round_min),
                    Boolean.FALSE, 4, null, 15);
            ViewExtensionsKt.setVisibleOrGone(this.downloadListItemThumbnailLock, exclusive);
            ViewExtensionsKt.setVisibleOrGone(this.starComponent, exclusive);
        }
        // 0xd adds the button-text bit. Re-registering keeps local field 0 on the current model's
        // LiveData. The resource id is turned into a string here, and the text is null when there
        // is no model or no value yet.
        if ((dirtyFlags & 0xdL) != 0) {
            LiveData<Integer> buttonText = model != null ? model.getButtonText() : null;
            updateLiveDataRegistration(0, buttonText);
            Integer textRes = buttonText != null ? buttonText.getValue() : null;
            this.includedItemBinding.setText(textRes != null ? getRoot().getResources().getString(textRes) : null);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            LiveData<Boolean> enabled = model != null ? model.getEnabled() : null;
            updateLiveDataRegistration(1, enabled);
            // Only an explicit false counts as downloading: the overlay then shows and the action
            // is disabled. A null LiveData or value leaves the action enabled.
            boolean downloading = enabled != null && Boolean.FALSE.equals(enabled.getValue());
            ViewExtensionsKt.setVisibleOrGone(this.downloadListItemOverlay, downloading);
            this.includedItemBinding.container.setEnabled(!downloading);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listeners are fixed, so they are attached only on a full rebind.
            this.contentLayout.setOnClickListener(openClick);
            this.includedItemBinding.container.setOnClickListener(actionClick);
        }
        // Executes the included item after setText may have changed it.
        executeBindingsOn(includedItemBinding);
    }

    /** 1: the row opens the download's detail; 2: its action downloads or opens the file. */
    @Override
    public final void onPositionClick(int position, View view) {
        DownloadListModel model = this.mModel;
        // Taps before a model is bound are ignored.
        if (model == null) {
            return;
        }
        if (position == 1) {
            model.onOpenClick();
        } else {
            model.onDownloadClick();
        }
    }
}
