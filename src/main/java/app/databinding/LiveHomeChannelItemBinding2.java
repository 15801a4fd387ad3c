/*
 * Shows one live channel card. setLiveChannel stores the channel and marks it dirty.
 * executeBindings, on that bit or on a full rebind, writes the title and subtitle, loads the
 * thumbnail, and shows the live marker only while the channel is live. Nothing is observed, so the
 * card changes only when a channel is set again.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.binding.ViewExtensionsKt;
import br.com.velrerix.presentation.live.LiveChannelUI;
import br.com.velrerix.presentation.live.home.LiveChannelImagesKt;
import br.com.velrerix.presentation.live.home.LiveTransmissionUI;
import br.com.velrerix.xmission.BR;

/**
 * Binds live_home_channel_item: the card is the root (slot 0), then the thumbnail (1), the live
 * marker (2), the title (3) and the subtitle (4). The subtitle is the channel's current
 * transmission title, or its description when it has none; the marker shows only while live.
 */
public class LiveHomeChannelItemBinding2 extends LiveHomeChannelItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    // 0x1: liveChannel, 0x2: full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;

    public LiveHomeChannelItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public LiveHomeChannelItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own order, not slot order: marker (2), thumbnail
        // (1), title (3), subtitle (4), card (0).
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (MaterialCardView) bindings[0]
        );
        this.logoView.setTag(null);
        this.thumbnailView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.cardView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2, so the first pass binds even before a
        // channel is set.
        invalidateAll();
    }

    @Override
    public void setLiveChannel(@Nullable LiveChannelUI liveChannel) {
        this.mLiveChannel = liveChannel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.liveChannel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.liveChannel == variableId) {
            setLiveChannel((LiveChannelUI) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass uses the same channel even if mLiveChannel is replaced
        // meanwhile.
        LiveChannelUI channel = mLiveChannel;
        // 0x3 is the channel bit or the full-rebind bit.
        if ((dirtyFlags & 0x3L) != 0) {
            String title = null;
            String subtitle = null;
            boolean live = false;
            // With a null channel, the texts are cleared, the marker is hidden and
            // loadChannelImage gets null.
            if (channel != null) {
                title = channel.getTitle();
                LiveTransmissionUI transmission = channel.getTransmission();
                // The description is used only when there is no transmission. A transmission whose
                // title is null gives a null subtitle, while a channel with no transmission shows
                // its description.
                subtitle = transmission != null ? transmission.getTitle() : channel.getDescription();
                live = channel.isLive();
            }
            titleView.setText(title);
            subtitleView.setText(subtitle);
            LiveChannelImagesKt.loadChannelImage(thumbnailView, channel);
            ViewExtensionsKt.setVisibleOrGone(logoView, live);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
