/*
 * Glide request listener that puts the loaded drawable into a PhotoView itself and returns true
 * from both callbacks, so Glide applies neither the resource nor an error drawable to the target.
 */
package br.com.velrerix.presentation.event.fragments.event_detail

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.github.chrisbanes.photoview.PhotoView

class ImageLoadListener(private val view: PhotoView) : RequestListener<Drawable> {
    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        // A null resource clears the image.
        view.setImageDrawable(resource)
        return true
    }

    /**
     * Returning true marks the failure as handled, so the image stays empty and nothing is logged.
     */
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>?,
        isFirstResource: Boolean
    ): Boolean = true
}
