/*
 * Base fragment that, once its view is created, paints the host activity's status bar in a darker
 * shade of the primary color on API 21 and above.
 */
package app.ui.theme

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import br.com.velrerix.xmission.R

abstract class StatusBarFragment : Fragment() {
    fun darkenColor(@ColorInt color: Int): Int {
        val hsv = FloatArray(3)
        Color.colorToHSV(color, hsv)
        // Only the HSV value is scaled while hue and saturation stay, e.g. a value of 1.0 becomes
        // 0.65.
        hsv[2] *= 0.65f // Reduz a luminosidade
        return Color.HSVToColor(hsv)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Muda a cor da StatusBar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            with(requireActivity().window) {
                // statusBarColor only takes effect with this flag set, and the translucent status
                // flag is cleared so it cannot override the color.
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                this.statusBarColor =
                    darkenColor(requireContext().resources.getColor(R.color.primary))
            }
        }
    }
}
