/*
 * Shows a dialog whose whole look comes from one Builder: build() passes the builder itself as
 * params, and init inflates dialog_confirmation, lets bindViews copy texts, buttons and the close
 * icon onto it, then makes it the content. Everything is read once during init, so builder changes
 * made after build() are not shown.
 */
package dialogs

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.annotation.StringRes
import br.com.velrerix.xmission.R

/**
 * A dialog with a title, a message and up to two buttons, built through [Builder] (also named
 * [ConfirmationDialogBuilder]). A button appears once it is given a text and a listener; the
 * listener gets the dialog and DialogInterface.BUTTON_POSITIVE/BUTTON_NEGATIVE and decides itself
 * whether to dismiss. A close icon appears when the dialog is closeable or has a close listener;
 * it dismisses the dialog and then runs the listener.
 */
class ConfirmationDialog private constructor(
    context: Context,
    private val params: Builder,
) : LoadingIndicator(context) {

    /**
     * Bound here rather than by the base class because params is only assigned after the base
     * constructor returns.
     */
    init {
        bindViews(LayoutInflater.from(context).inflate(layoutId(), null, false))
    }

    override fun layoutId(): Int = R.layout.dialog_confirmation

    override fun bindViews(view: View) {
        ViewCompat.requireViewById<TextView>(view, R.id.confirmation_dialog_title).text = params.title
        ViewCompat.requireViewById<TextView>(view, R.id.confirmation_dialog_message).text = params.message

        bindButton(
            ViewCompat.requireViewById<Button>(view, R.id.confirmation_dialog_positive),
            params.positiveText, params.positiveListener, DialogInterface.BUTTON_POSITIVE,
        )
        bindButton(
            ViewCompat.requireViewById<Button>(view, R.id.confirmation_dialog_negative),
            params.negativeText, params.negativeListener, DialogInterface.BUTTON_NEGATIVE,
        )
        // The row hides whenever neither button has a listener, even with buttonVisible true;
        // InfoDialog sets none, so its row is GONE.
        val hasButton = params.positiveListener != null || params.negativeListener != null
        ViewCompat.requireViewById<View>(view, R.id.confirmation_dialog_buttons).visibility =
            if (params.buttonVisible && hasButton) View.VISIBLE else View.GONE

        val onClose = params.onClose
        ViewCompat.requireViewById<View>(view, R.id.confirmation_dialog_close).apply {
            visibility = if (params.closeable || onClose != null) View.VISIBLE else View.GONE
            setOnClickListener {
                // Dismissed first, so onClose runs with the dialog already closing.
                dismiss()
                onClose?.invoke()
            }
        }
        setupContentView(view)
    }

    private fun bindButton(
        button: Button,
        text: CharSequence?,
        listener: ((DialogInterface, Int) -> Unit)?,
        which: Int,
    ) {
        // Only the listener decides visibility; a button with a listener but a null text shows
        // with no label.
        if (listener == null) {
            button.visibility = View.GONE
            return
        }
        button.text = text
        // The button's own constant is passed, so one listener can serve both buttons.
        button.setOnClickListener { listener(this, which) }
    }

    /**
     * Open, and ConfirmationDialogBuilder extends it without changes.
     */
    open class Builder(private val context: Context) {
        /**
         * Internal so the dialog's bindViews reads them directly; there is no copy, since the
         * builder itself becomes params.
         */
        internal var cancelable = true
        internal var title: CharSequence? = null
        internal var message: CharSequence? = null
        internal var buttonVisible = true
        internal var closeable = false
        internal var onClose: (() -> Unit)? = null
        internal var positiveText: CharSequence? = null
        internal var positiveListener: ((DialogInterface, Int) -> Unit)? = null
        internal var negativeText: CharSequence? = null
        internal var negativeListener: ((DialogInterface, Int) -> Unit)? = null

        /** Whether back or a touch outside closes the dialog (true by default). */
        fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }

        /**
         * A null for either text leaves that TextView empty.
         */
        fun setContent(title: CharSequence?, message: CharSequence?) = apply {
            this.title = title
            this.message = message
        }

        /**
         * Resolves both string ids at once through the builder's context; setTexts and setMessage
         * below are exactly this call.
         */
        fun setTitle(@StringRes title: Int, @StringRes message: Int) =
            setContent(context.getString(title), context.getString(message))

        fun setTexts(@StringRes title: Int, @StringRes message: Int) = setTitle(title, message)

        fun setMessage(@StringRes title: Int, @StringRes message: Int) = setTitle(title, message)

        /** Whether the row of buttons shows (true by default). */
        fun setButtonVisible(visible: Boolean) = apply { this.buttonVisible = visible }

        /** Whether the close icon shows. */
        fun setCloseable(closeable: Boolean) = apply { this.closeable = closeable }

        /** Runs after the close icon dismissed the dialog. */
        fun setOnClose(onClose: () -> Unit) = apply { this.onClose = onClose }

        fun setOnCloseListener(onClose: () -> Unit) = setOnClose(onClose)

        /**
         * Calling again replaces both text and listener; there is only one positive button.
         */
        fun setPositiveButton(text: CharSequence?, listener: (DialogInterface, Int) -> Unit) = apply {
            positiveText = text
            positiveListener = listener
        }

        /** The single button of a dialog that only acknowledges. */
        fun setButton(text: CharSequence?, listener: (DialogInterface, Int) -> Unit) =
            setPositiveButton(text, listener)

        fun setNegativeButton(text: CharSequence?, listener: (DialogInterface, Int) -> Unit) = apply {
            negativeText = text
            negativeListener = listener
        }

        /**
         * setCanceledOnTouchOutside follows cancelable too, so setCancelable(false) also ignores
         * outside touches.
         */
        fun build(): ConfirmationDialog = ConfirmationDialog(context, this).also {
            it.setCancelable(cancelable)
            it.setCanceledOnTouchOutside(cancelable)
        }
    }

    /** The same builder under the name part of the callers use. */
    class ConfirmationDialogBuilder(context: Context) : Builder(context)
}
