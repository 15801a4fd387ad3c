/*
 * Binding adapters for channel views: channel_image shows the channel's image, or a placeholder
 * drawable when the image is null or empty, and live_animation starts the background animation
 * only for live channels.
 */
package br.com.velrerix.presentation.live.home

import android.graphics.drawable.AnimationDrawable
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import app.util3.DrawableLoader
import br.com.velrerix.presentation.base.extensions.loadImage
import br.com.velrerix.presentation.live.LiveChannelUI
import br.com.velrerix.xmission.R

@BindingAdapter("channel_image")
fun loadChannelImage(image: ImageView, channel: LiveChannelUI?) {
    if (channel?.image.isNullOrEmpty()) {
        image.setImageDrawable(
            DrawableLoader.getDrawable(image.context, R.drawable.img_live_placeholder)
        )
    } else {
        // Reached only when both channel and its image are non-null, so !! cannot throw here.
        image.loadImage(channel!!.image)
    }
}

@BindingAdapter("live_animation")
fun startLiveAnimation(image: ImageView, channel: LiveChannelUI?) {
    channel?.also {
        if (channel.isLive) {
            (image.background as AnimationDrawable).start()
        }
    }
}
