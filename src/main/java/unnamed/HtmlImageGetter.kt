/*
 * Supplies drawables for HTML image tags: each request returns a placeholder at once, and Glide
 * later fills it on the TextView's message queue. When a placeholder, error image or bitmap
 * arrives, the target sizes it against the view's measured width and density, then reassigns the
 * view's text so the layout redraws. The view is held weakly.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Html
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.Request
import com.bumptech.glide.request.target.SizeReadyCallback
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import java.lang.ref.WeakReference

class HtmlImageGetter(
    textView: TextView,
    private val allowOverflow: Boolean = false, // when true, images are always scaled to the view's width
    useDensity: Boolean = false, // scale images by the display density
    private val listener: ImageSourceListener? = null
) : Html.ImageGetter {
    private val viewRef: WeakReference<TextView> = WeakReference(textView)

    private var density = 1f

    /**
     * Density is read once here; if useDensity is false or the view is already gone, it stays 1
     * and sizes are not scaled.
     */
    init {
        if (useDensity) {
            viewRef.get()?.let {
                density = it.resources.displayMetrics.density
            }
        }
    }

    override fun getDrawable(source: String): Drawable {
        listener?.onSourceRequested(source)

        // Each call gets its own target, which starts as a 1x1 empty bitmap and is the drawable
        // Glide later updates.
        val drawableTarget = DrawableTarget()

        // Loading is posted to the view's message queue
        viewRef.get()?.apply {
            // Posting defers the Glide request until the view's looper runs it, after getDrawable
            // has already returned.
            post {
                Glide.with(context)
                    .asBitmap()
                    .load(source)
                    .into(drawableTarget)
            }
        }
        return drawableTarget
    }

    inner class DrawableTarget : BitmapDrawable(
        viewRef.get()?.resources,
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
    ), Target<Bitmap> {
        private var drawable: Drawable? = null

        override fun onLoadFailed(errorDrawable: Drawable?) {
            errorDrawable?.let(::updateDrawable)
        }

        override fun onResourceReady(
            bitmap: Bitmap,
            glideAnimation: Transition<in Bitmap>?
        ) {
            updateDrawable(BitmapDrawable(viewRef.get()!!.resources, bitmap))
        }

        override fun onLoadStarted(placeholder: Drawable?) {
            placeholder?.let(::updateDrawable)
        }

        override fun onLoadCleared(placeholder: Drawable?) {
            placeholder?.let(::updateDrawable)
        }

        override fun draw(canvas: Canvas) {
            drawable?.draw(canvas)
        }

        override fun setRequest(request: Request?) {}

        /**
         * Requests the bitmap at its original pixel size; scaling happens in updateDrawable
         * instead.
         */
        override fun getSize(cb: SizeReadyCallback) {
            cb.onSizeReady(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
        }

        override fun getRequest(): Request? {
            return null
        }

        override fun onStart() {}

        override fun removeCallback(cb: SizeReadyCallback) {}

        override fun onStop() {}

        override fun onDestroy() {}

        private fun updateDrawable(newDrawable: Drawable?) {
            drawable = newDrawable

            drawable?.let {
                // Example: a 200x100 image with density 2 becomes 400x200 before it is compared
                // with the view width.
                val width = (it.intrinsicWidth * density).toInt()
                val height = (it.intrinsicHeight * density).toInt()
                val container = viewRef.get()!!.measuredWidth

                // keep the original size when it fits, otherwise scale to the view's width
                when {
                    width <= container && !allowOverflow -> {
                        it.setBounds(0, 0, width, height)
                        // Both the inner drawable and this wrapper get the same bounds, so the
                        // text layout reserves exactly the space that draw fills.
                        this.setBounds(0, 0, width, height)
                    }
                    else -> {
                        // Keeps the aspect ratio in integer math: width 400, height 200 and
                        // container 300 give newHeight 200*300/400 = 150.
                        val newHeight = height * container / width
                        it.setBounds(0, 0, container, newHeight)
                        this.setBounds(0, 0, container, newHeight)
                    }
                }
                // Reassigning the same text makes the TextView lay out again and pick up the new
                // bounds.
                viewRef.get()?.let { view ->
                    view.text = view.text
                }
            }
        }
    }

    /**
     * Called with each image source before its load is started.
     */
    interface ImageSourceListener {
        fun onSourceRequested(source: String?)
    }
}
