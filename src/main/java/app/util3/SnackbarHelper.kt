/*
 * Shows snackbars in the app's secondary colors, from a string resource or from plain text. The
 * public methods only choose a long or short duration. They forward to one of two private builders
 * that create, style and show the snackbar.
 */
package app.util3

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import br.com.velrerix.xmission.R
import com.google.android.material.snackbar.Snackbar

class SnackbarHelper {
    /**
     * An empty class with no members.
     */
    class Callback

    companion object {
        /**
         * messageId must be a string resource id, because it reaches the resource overload of
         * Snackbar.make.
         */
        fun showMessage(context: Context, view: View, messageId: Int) {
            showMessageWithDuration(context, view, messageId, Snackbar.LENGTH_LONG)
        }

        fun showText(context: Context, view: View, text: String) {
            showTextWithDuration(context, view, text, Snackbar.LENGTH_LONG)
        }

        /**
         * This uses LENGTH_SHORT, unlike showMessage, which uses LENGTH_LONG.
         */
        fun showMessageWithCallback(
            context: Context,
            view: View,
            messageId: Int,
            callback: Callback? = null
        ) {
            showMessageWithDuration(context, view, messageId, Snackbar.LENGTH_SHORT, callback)
        }

        fun showShortText(context: Context, view: View, text: String) {
            showTextWithDuration(context, view, text, Snackbar.LENGTH_SHORT)
        }

        private fun showMessageWithDuration(
            context: Context,
            view: View,
            messageId: Int,
            duration: Int,
            callback: Callback? = null
        ) {
            Snackbar.make(view, messageId, duration)
                .apply {
                    // The colors are resolved through the given context, so it must reach the
                    // app's color resources. Snackbar.make only uses the view to find a parent to
                    // attach to.
                    setBackgroundTint(ContextCompat.getColor(context, R.color.secondary))
                    setTextColor(ContextCompat.getColor(context, R.color.on_secondary))
                }
                .show()
        }

        private fun showTextWithDuration(
            context: Context,
            view: View,
            text: String,
            duration: Int,
            callback: Callback? = null
        ) {
            // The styling is the same as for resource messages, but the text is passed to
            // Snackbar.make directly instead of as a resource id.
            Snackbar.make(view, text, duration)
                .apply {
                    setBackgroundTint(ContextCompat.getColor(context, R.color.secondary))
                    setTextColor(ContextCompat.getColor(context, R.color.on_secondary))
                }
                .show()
        }
    }
}
