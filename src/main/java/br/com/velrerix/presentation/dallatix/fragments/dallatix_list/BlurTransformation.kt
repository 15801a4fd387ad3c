/*
 * Produces a half-size, white-tinted, blurred copy of each image for Glide. transform takes a
 * half-size bitmap from the pool, blurWithOverlay draws the source into it and tints it, and blur
 * writes a RenderScript blur back into that same bitmap. If RenderScript throws, the tinted but
 * unblurred bitmap is returned.
 */
package br.com.velrerix.presentation.dallatix.fragments.dallatix_list

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RSRuntimeException
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Glide transformation that downscales the image, tints it with an overlay color and blurs it.
 */
class BlurTransformation(val context: Context) : BitmapTransformation() {
    /**
     * The key is a fixed string, so every instance of this transformation yields the same cache
     * key.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        val id = "blur transformation"
        messageDigest.update(id.toByteArray(Charsets.UTF_8))
    }

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap? {
        // The target is half the source in each dimension, truncated: a 1001x600 source gives a
        // 500x300 bitmap.
        val pooled: Bitmap = pool[(toTransform.width * 0.5f).toInt(), (toTransform.height * 0.5f).toInt(), Bitmap.Config.ARGB_8888]

        // Semi-transparent white overlay blended into the image before blurring.
        return BitmapResource.obtain(blurWithOverlay(context, toTransform, pooled, Color.argb(90, 255, 255, 255)), pool)?.get()
    }

    @Throws(RSRuntimeException::class)
    fun blur(context: Context, bitmap: Bitmap): Bitmap {
        // These are nullable so the finally block can release whichever RenderScript objects were
        // created before a step threw.
        var rs: RenderScript? = null
        var input: Allocation? = null
        var output: Allocation? = null
        var script: ScriptIntrinsicBlur? = null
        try {
            rs = RenderScript.create(context)
            rs.messageHandler = RenderScript.RSMessageHandler()
            input = Allocation.createFromBitmap(
                    rs, bitmap, Allocation.MipmapControl.MIPMAP_NONE,
                    Allocation.USAGE_SCRIPT
            )
            output = Allocation.createTyped(rs, input.type)
            script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
            script.setInput(input)
            // 25 is the largest radius the intrinsic blur accepts.
            script.setRadius(25f)
            script.forEach(output)
            // This copies back into the input bitmap, so the argument is modified and also
            // returned.
            output.copyTo(bitmap)
        } finally {
            rs?.destroy()
            input?.destroy()
            output?.destroy()
            script?.destroy()
        }
        return bitmap
    }

    @Synchronized
    fun blurWithOverlay(context: Context, bitmapOriginal: Bitmap?, bitmap: Bitmap, overlayColor: Int): Bitmap? {
        // With no source, the pooled bitmap is returned untouched.
        if (bitmapOriginal == null) return bitmap

        val canvas = Canvas(bitmap)
        // Halving the canvas makes the source, drawn at its full size, fill the half-size target.
        canvas.scale(0.5f, 0.5f)
        val paint = Paint()
        paint.flags = Paint.FILTER_BITMAP_FLAG
        canvas.drawBitmap(bitmapOriginal, 0f, 0f, paint)
        canvas.drawColor(overlayColor)
        var output: Bitmap? = bitmap

        try {
            output = blur(context, bitmap)
        } catch (e: RSRuntimeException) {
            e.printStackTrace()
        }
        return output
    }
}
