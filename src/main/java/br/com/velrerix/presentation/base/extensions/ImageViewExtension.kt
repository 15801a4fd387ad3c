/*
 * Loads remote images into ImageViews with Glide and cross-fades them in; a null or blank URL
 * skips Glide and sets the view directly.
 */
package br.com.velrerix.presentation.base.extensions

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import app.util3.DrawableLoader

fun ImageView.loadImageWithPlaceholder(url: String?, placeholderRes: Int, cacheStrategy: DiskCacheStrategy) {
    // With no URL the placeholder is set at once, without a Glide request.
    if (url.isNullOrBlank()) {
        setImageDrawable(DrawableLoader.getDrawable(context, placeholderRes))
    } else {
        Glide.with(context)
            .load(url)
            .placeholder(placeholderRes)
            .error(placeholderRes)
            .diskCacheStrategy(cacheStrategy)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(this)
    }
}

fun ImageView.loadImage(url: String?, cacheStrategy: DiskCacheStrategy = DiskCacheStrategy.AUTOMATIC) {
    if (url.isNullOrBlank()) {
        // Clearing the drawable keeps an earlier image from staying visible when the view is
        // reused.
        setImageDrawable(null)
    } else {
        Glide.with(context)
            .load(url)
            .diskCacheStrategy(cacheStrategy)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(this)
    }
}
