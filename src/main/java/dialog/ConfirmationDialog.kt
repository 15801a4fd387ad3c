package dialog

import android.content.Context
import android.content.DialogInterface
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

/**
 * A yes/no question: a title, a subtitle and two buttons, each given its own click listener.
 * Built through [Builder] (setTitle, setTexts and setMessage are the same call, as in LoadingDialog).
 */
object ConfirmationDialog {

    class Builder(private val context: Context) {
        private var cancelable = true
        private var title: CharSequence? = null
        private var subtitle: CharSequence? = null
        private var positiveText: CharSequence? = null
        private var positiveListener: DialogInterface.OnClickListener? = null
        private var negativeText: CharSequence? = null
        private var negativeListener: DialogInterface.OnClickListener? = null

        /** Whether back or a touch outside closes the dialog (true by default). */
        fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }

        fun setTitle(@StringRes title: Int, @StringRes subtitle: Int) = apply {
            this.title = context.getString(title)
            this.subtitle = context.getString(subtitle)
        }

        fun setTexts(@StringRes title: Int, @StringRes subtitle: Int) = setTitle(title, subtitle)

        fun setMessage(@StringRes title: Int, @StringRes subtitle: Int) = setTitle(title, subtitle)

        fun setPositiveButton(text: CharSequence, listener: DialogInterface.OnClickListener) = apply {
            positiveText = text
            positiveListener = listener
        }

        fun setNegativeButton(text: CharSequence, listener: DialogInterface.OnClickListener) = apply {
            negativeText = text
            negativeListener = listener
        }

        fun build(): AlertDialog = AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(subtitle)
            .setPositiveButton(positiveText, positiveListener)
            .setNegativeButton(negativeText, negativeListener)
            .setCancelable(cancelable)
            .create()
    }
}
