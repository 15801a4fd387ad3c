/*
 * Builds a new RequestOptions on each call rather than sharing one instance.
 */
package image

import com.bumptech.glide.request.RequestOptions

/** The Glide options of the donation type covers: cropped to fill their view. */
object ImageOptions {
    @JvmStatic
    fun defaultOptions(): RequestOptions = RequestOptions().centerCrop()
}
