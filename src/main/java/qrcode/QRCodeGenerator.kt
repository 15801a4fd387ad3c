/*
 * Builds a QR bitmap in three steps. createQRCode stores the text; the optional setters change the
 * requested size (256×256 by default) and the colours (opaque black on opaque white by default);
 * generate then encodes the text with ZXing and paints each module.
 */
package qrcode

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter

/**
 * Draws a text as a QR code bitmap with ZXing: [createQRCode], then the size and the two pixel
 * colours, then [generate].
 */
class QRCodeGenerator private constructor(private val content: String) {
    private var width = 256
    private var height = 256
    private var darkColor = 0xFF000000.toInt()
    private var lightColor = 0xFFFFFFFF.toInt()

    fun setSize(width: Int, height: Int) = apply {
        this.width = width
        this.height = height
    }

    /** [dark] paints the code's set modules, [light] the rest. */
    fun setDarkPixels(dark: Int, light: Int) = apply {
        darkColor = dark
        lightColor = light
    }

    fun generate(): Bitmap {
        // MARGIN 1 keeps a one-module quiet zone; ZXing can return a matrix larger than requested,
        // and the bitmap takes the matrix's size.
        val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, mapOf(EncodeHintType.MARGIN to 1))
        // Row-major fill: with width 256, index 300 is x 44, y 1.
        val pixels = IntArray(matrix.width * matrix.height) { i ->
            if (matrix.get(i % matrix.width, i / matrix.width)) darkColor else lightColor
        }
        return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
    }

    companion object {
        fun createQRCode(content: String) = QRCodeGenerator(content)
    }
}
