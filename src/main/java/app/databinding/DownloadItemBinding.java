/*
 * Binds one download list row to a DownloadListModel. It shows an icon, a title, two images, a
 * subtitle and a progress bar, and sends row and action-button clicks back to the model. Three
 * LiveData values from the model are observed in slots 0 to 2, and each change sets its own dirty
 * bit through onFieldChange. executeBindings then reads the bits, fetches only the affected
 * values, and writes only the matching views. Bit 8 marks a new model and bit 16 a full
 * invalidate; both refresh everything that depends on the model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.ViewExtensionsKt;
import app.binding.click.PositionClickListener;
import androidx.appcompat.content.res.AppCompatResources;

import br.com.velrerix.presentation.download.fragments.download_list.DownloadListModel;
import br.com.velrerix.xmission.R;

public class DownloadItemBinding extends DownloadListItemResumedBinding implements PositionClickListener.PositionClickCallback {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only this view is found by id, at index 8; the other bound views come from indices 0 to
        // 7.
        sViewsWithIds.put(R.id.download_item_button_download_icon_content, 8);
    }

    public final ConstraintLayout contentLayout;
    public final ConstraintLayout actionLayout;
    public final ProgressBar progressBar;
    public final View.OnClickListener firstClickListener;
    public final View.OnClickListener secondClickListener;
    /**
     * Bits: 1 for the LiveData in slot 0 (icon), 2 for slot 1 (button text), 4 for slot 2
     * (enabled), 8 for a new model and 16 for a full invalidate; the -1 start value is replaced by
     * 16 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public DownloadItemBinding(DataBindingComponent bf, View root) {
        this(bf, root, mapBindings(bf, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot number passed to updateLiveDataRegistration in
        // executeBindings, so slot 0 is the icon LiveData even though the handler name says
        // progress.
        switch (localFieldId) {
            case 0:
                return onChangeItemProgress((LiveData<Integer>) object, fieldId);
            case 1:
                return onChangeItemCount((LiveData<Integer>) object, fieldId);
            case 2:
                return onChangeItemVisible((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    public DownloadItemBinding(DataBindingComponent bf, View root, Object[] bindings) {
        super(bf, root, 3, (AppCompatImageView) bindings[5],
                (LinearLayout) bindings[8], (AppCompatTextView) bindings[7],
                (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[2],
                (AppCompatTextView) bindings[3]);
        this.icon.setTag(null);
        this.title.setTag(null);
        this.menuIcon.setTag(null);
        this.statusIcon.setTag(null);
        this.subtitle.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.actionLayout = (ConstraintLayout) bindings[4];
        this.actionLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[6];
        this.progressBar.setTag(null);
        setRootTag(root);
        // The ids 1 and 2 come back as the position argument of onPositionClick, which is how one
        // callback tells the two layouts apart.
        this.firstClickListener = new PositionClickListener(this, 1);
        this.secondClickListener = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 16 rather than ORing wipes any partial bits, since bit 16 alone already
            // passes every mask tested in executeBindings.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (this.mDirtyFlags != 0);
        }
    }

    @Override
    public void setModel(DownloadListModel downloadListModel) {
        this.mModel = downloadListModel;
        synchronized (this) {
            // Bit 8 is part of masks 24, 25, 26 and 28, so a new model refreshes every
            // model-derived view but not the click listeners, which only bit 16 sets.
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    public final boolean onChangeItemCount(LiveData<Integer> liveData, int fieldId) {
        // Only a whole-value change (field id 0) marks the row dirty; any other id returns false
        // and causes no rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    public final boolean onChangeItemProgress(LiveData<Integer> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    public final boolean onChangeItemVisible(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        return true;
    }

    // Callback id 1 belongs to the content layout, id 2 to the action layout.
    @Override
    public final void onPositionClick(int position, View view) {
        DownloadListModel model;
        if (position == 1) {
            DownloadListModel model2 = this.mModel;
            if (model2 != null) {
                model2.onOpenClick();
            }
        } else if (position == 2 && (model = this.mModel) != null) {
            model.onDownloadClick();
        }
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        DownloadListModel downloadListModel = this.mModel;
        Boolean visibleValue = null;
        String imageUrl = null;
        Integer iconRes;
        boolean progressVisible;
        String subtitleText;
        Integer textRes;
        boolean iconVisible;
        float alpha;
        // Mask 31 covers every bit; when none is set, every local is cleared and no view below is
        // touched.
        if ((31 & j) != 0) {
            if ((25 & j) != 0) {
                LiveData<Integer> iconResData = downloadListModel != null ? downloadListModel.getIcon() : null;
                // Re-registering slot 0 points the observer at the current model's icon LiveData,
                // so a later change there comes back through onFieldChange with local id 0.
                updateLiveDataRegistration(0, iconResData);
                if (iconResData != null) {
                    iconRes = iconResData.getValue();
                } else {
                    iconRes = null;
                }
            } else {
                iconRes = null;
            }
            if ((26 & j) != 0) {
                LiveData<Integer> textResData = downloadListModel != null ? downloadListModel.getButtonText() : null;
                updateLiveDataRegistration(1, textResData);
                if (textResData != null) {
                    textRes = textResData.getValue();
                } else {
                    textRes = null;
                }
            } else {
                textRes = null;
            }
            // Mask 24 means a new model or a full invalidate, since hasImage, getCategories and
            // getImageUrl are plain values with no observer.
            long j2 = 24 & j;
            if (j2 != 0) {
                boolean available;
                if (downloadListModel != null) {
                    available = downloadListModel.hasImage();
                    subtitleText = downloadListModel.getCategories();
                    imageUrl = downloadListModel.getImageUrl();
                } else {
                    subtitleText = null;
                    imageUrl = null;
                    available = false;
                }
                if (j2 != 0) {
                    j |= available ? 64L : 32L;
                }
                // For example, a model whose hasImage returns false gives an alpha of 0.5, so the
                // status icon is drawn half transparent.
                alpha = available ? 1.0f : 0.5f;
            } else {
                subtitleText = null;
                imageUrl = null;
                alpha = 0.0f;
            }
            if ((28 & j) != 0) {
                LiveData<Boolean> visibleData = downloadListModel != null ? downloadListModel.getEnabled() : null;
                updateLiveDataRegistration(2, visibleData);
                // With no LiveData the value stays null, and safeUnbox turns null into false,
                // which hides the icon.
                iconVisible = ViewDataBinding.safeUnbox(visibleData != null ? visibleData.getValue() : visibleValue);
                // The progress bar always takes the opposite visibility of the icon, so exactly
                // one of the two is visible.
                progressVisible = ViewDataBinding.safeUnbox(Boolean.valueOf(!iconVisible));
            } else {
                progressVisible = false;
                iconVisible = false;
            }
        } else {
            iconRes = null;
            textRes = null;
            subtitleText = null;
            alpha = 0.0f;
            iconVisible = false;
            progressVisible = false;
        }
        // Worked case: a change to the enabled LiveData sets only bit 4, so j is 4; 28 & 4 is
        // non-zero and this block runs, while 25, 26 and 24 each give zero and leave the other
        // views alone.
        if ((28 & j) != 0) {
            ViewExtensionsKt.setVisibleOrGone(this.icon, iconVisible);
            ViewExtensionsKt.setVisibleOrGone(this.progressBar, progressVisible);
        }
        if ((25 & j) != 0) {
            ViewExtensionsKt.setImageDrawableRes(this.icon, iconRes);
        }
        if ((26 & j) != 0) {
            ViewExtensionsKt.setTextRes(this.title, textRes);
        }
        // Both images load the same URL, each with its own placeholder drawable, and the status
        // icon call passes extra true flags.
        if ((24 & j) != 0) {
            AppCompatImageView appCompatImageView = this.menuIcon;
            Boolean trueValue = Boolean.TRUE;
            ViewExtensionsKt.loadImage(appCompatImageView, imageUrl, trueValue, AppCompatResources.getDrawable(appCompatImageView.getContext(), R.drawable.ic_picture_placeholder), null, 4, null, 15);
            AppCompatImageView appCompatImageView2 = this.statusIcon;
            ViewExtensionsKt.loadImage(appCompatImageView2, imageUrl, trueValue, AppCompatResources.getDrawable(appCompatImageView2.getContext(), R.drawable.bg_layout_round_min), trueValue, 4, trueValue, 15);
            TextViewBindingAdapter.setText(this.subtitle, subtitleText);
            // The alpha write is skipped below SDK 11.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.statusIcon.setAlpha(alpha);
            }
        }
        // Only a full invalidate installs the listeners, so they are set once after construction
        // and survive model changes, because they read mModel at click time.
        if ((16 & j) != 0) {
            this.contentLayout.setOnClickListener(this.firstClickListener);
            this.actionLayout.setOnClickListener(this.secondClickListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false so the caller knows this binding did not take the variable.
        if (br.com.velrerix.xmission.BR.model == variableId) {
            setModel((DownloadListModel) variable);
            return true;
        }
        return false;
    }
}
