/*
 * Renders a Drawable into a Bitmap, using its intrinsic size by default. A BitmapDrawable whose
 * config matches reuses or scales its own bitmap. Any other drawable is drawn into a new bitmap,
 * which is ARGB_8888 unless a config is given.
 */
package app.graphics

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

fun Drawable.toBitmap(
    width: Int = this.intrinsicWidth,
    height: Int = this.intrinsicHeight,
    bitmapConfig: Bitmap.Config? = null,
): Bitmap {
    if (this is BitmapDrawable && (bitmapConfig == null || bitmap.config == bitmapConfig)) {
        // This returns the drawable's own bitmap, not a copy.
        if (width == this.bitmap.width && height == this.bitmap.height) return bitmap
        return Bitmap.createScaledBitmap(this.bitmap, width, height, true)
    }

    val oldLeft = bounds.left
    val oldTop = bounds.top
    val oldRight = bounds.right
    val oldBottom = bounds.bottom

    val bitmap = Bitmap.createBitmap(
        width,
        height,
        bitmapConfig ?: Bitmap.Config.ARGB_8888
    )

    setBounds(0, 0, width, height)
    draw(Canvas(bitmap))
    // Restores the caller's bounds, which were changed for drawing.
    setBounds(oldLeft, oldTop, oldRight, oldBottom)
    return bitmap
}
