/*
 * On Lollipop and later, adds to the toolbar setup a status bar tinted a darker shade of the
 * primary colour.
 */
package br.com.velrerix.presentation.base.activity

import android.graphics.Color
import android.os.Build
import android.view.WindowManager
import androidx.appcompat.widget.Toolbar
import br.com.velrerix.xmission.R

abstract class BaseColoredStatusBarActivity : BaseActivity() {
    override fun setupToolbar(toolbar: Toolbar) {
        super.setupToolbar(toolbar)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.apply {
                // Drawing system bar backgrounds and clearing translucency are both needed for
                // statusBarColor to show.
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

                statusBarColor = darkenColor(resources.getColor(R.color.primary))
            }
        }
    }

    // Scales the HSV value (brightness) of the color down to 65%
    fun darkenColor(color: Int): Int {
        val hsv = FloatArray(3)
        Color.colorToHSV(color, hsv)
        // Hue and saturation stay; a value of 1.0 becomes 0.65.
        hsv[2] *= 0.65f
        return Color.HSVToColor(hsv)
    }
}
