/*
 * Wraps a hex color string, with or without a leading '#', that can be serialized, and exposes it
 * as an Android color int or as an RGBA hex string.
 */
package br.com.velrerix.presentation.base.components

import android.graphics.Color
import java.io.Serializable

data class CustomColor(
    private val mColor: String
) : Serializable {
    /**
     * Color.parseColor throws IllegalArgumentException if the text cannot be parsed.
     */
    val color: Int
        get() = Color.parseColor(colorText)

    /**
     * A 7-character "#RRGGBB" string gets "ff" appended. Any other length is treated as
     * "#AARRGGBB" and the alpha is moved to the end, so "#80112233" becomes "#11223380".
     */
    val RGBAValue: String
        get() {
            val htmlColorString = colorText
            return buildString {
                if (htmlColorString.length == 7) {
                    append('#')
                    append(htmlColorString.subSequence(startIndex = 1, endIndex = htmlColorString.length))
                    append("ff")
                } else {
                    append('#')
                    append(htmlColorString.subSequence(startIndex = 3, endIndex = htmlColorString.length))
                    append(htmlColorString.subSequence(startIndex = 1, endIndex = 3))
                }
            }
        }

    /**
     * A '#' is added only when it is missing, so "112233" becomes "#112233".
     */
    private val colorText: String
        get() {
            return if (mColor.startsWith("#")) {
                mColor
            } else {
                "#$mColor"
            }
        }
}
