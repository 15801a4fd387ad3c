/*
 * Wraps a ConfirmationDialog.Builder that never gets a button listener, so bindViews hides the
 * whole button row; setMessage leaves the title null.
 */
package dialogs

import android.content.Context

/**
 * A message alone, with no buttons: a [ConfirmationDialog] without title or buttons, closed by its
 * close icon (when closeable) or by back.
 */
object InfoDialog {
    class InfoDialogBuilder(context: Context, closeable: Boolean) {
        private val builder = ConfirmationDialog.Builder(context).setCloseable(closeable).setCancelable(true)

        fun setMessage(message: CharSequence) = apply { builder.setContent(null, message) }

        fun build(): ConfirmationDialog = builder.build()
    }
}
