/*
 * Declares the views of a live channel card: a logo, a thumbnail, a title, a subtitle and the card
 * itself. It also declares a LiveChannelUI variable that a subclass binds through setLiveChannel
 * and that getLiveChannel returns. The static inflate methods create the binding from
 * R.layout.live_home_channel_item.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.presentation.live.LiveChannelUI;
import br.com.velrerix.xmission.R;

public abstract class LiveHomeChannelItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView logoView;
    @NonNull
    public final android.widget.ImageView thumbnailView;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView subtitleView;
    @NonNull
    public final com.google.android.material.card.MaterialCardView cardView;
    // variables
    public LiveChannelUI mLiveChannel;

    /**
     * Each view is stored in the field of the same name. _localFieldCount goes to ViewDataBinding.
     */
    public LiveHomeChannelItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView logoView
        , android.widget.ImageView thumbnailView
        , android.widget.TextView titleView
        , android.widget.TextView subtitleView
        , com.google.android.material.card.MaterialCardView cardView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoView = logoView;
        this.thumbnailView = thumbnailView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.cardView = cardView;
    }

    /**
     * An implementation must store the channel in mLiveChannel, because getLiveChannel reads that
     * field.
     */
    public abstract void setLiveChannel(@Nullable LiveChannelUI LiveChannel);

    @Nullable
    public LiveChannelUI getLiveChannel() {
        // Returns null until setLiveChannel stores a channel.
        return mLiveChannel;
    }

    @NonNull
    public static LiveHomeChannelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Supplies the library's default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LiveHomeChannelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated view is added to the given parent. A null parent
        // gives the view no parent layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.live_home_channel_item, root, attachToRoot, component);
    }

}
