/*
 * Takes the builder's barcode and uri into the constructor, inflates dialog_success in init and
 * binds everything there. The copy button puts the barcode on the clipboard and confirms with a
 * toast, and the close button only dismisses.
 */
package dialogs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import app.util3.ClipboardUtils
import app.util3.ToastHelper
import br.com.velrerix.xmission.R

/**
 * The billet's success dialog: the formatted barcode with a button that copies it, and where the
 * billet was sent ([Builder.setUri], the payer's e-mail; without one a plain note on the
 * confirmation time). Built through [SuccessDialogBuilder].
 */
class SuccessDialog private constructor(
    context: Context,
    private val barcode: String?,
    private val uri: String?,
) : LoadingIndicator(context) {

    init {
        bindViews(LayoutInflater.from(context).inflate(layoutId(), null, false))
    }

    override fun layoutId(): Int = R.layout.dialog_success

    override fun bindViews(view: View) {
        ViewCompat.requireViewById<TextView>(view, R.id.success_dialog_barcode).text = barcode
        // A null or blank uri picks the no-email text; otherwise the uri is the format argument of
        // the confirmation message.
        ViewCompat.requireViewById<TextView>(view, R.id.success_dialog_sent_to).text =
            if (uri.isNullOrBlank()) {
                context.getString(R.string.donation_payment_billet_confirmation_time_msg_no_email)
            } else {
                context.getString(R.string.donation_payment_billet_confirmation_time_msg, uri)
            }
        ViewCompat.requireViewById<View>(view, R.id.success_dialog_copy).apply {
            // Hidden for a null or blank barcode.
            visibility = if (barcode.isNullOrBlank()) View.GONE else View.VISIBLE
            setOnClickListener { copyBarcode() }
        }
        ViewCompat.requireViewById<View>(view, R.id.success_dialog_close).setOnClickListener { dismiss() }
        setupContentView(view)
    }

    private fun copyBarcode() {
        // The label string goes with the clip as its description; the toast follows once the copy
        // call returns.
        ClipboardUtils.copyToClipboard(context, context.getString(R.string.donation_payment_billet_barcode_label), barcode)
        ToastHelper.show(context, R.string.payment_billet_barcode_copied)
    }

    class SuccessDialogBuilder(private val context: Context) {
        private var barcode: String? = null
        private var uri: String? = null

        fun setBarcode(barcode: String?) = apply { this.barcode = barcode }

        fun setUri(uri: String?) = apply { this.uri = uri }

        /**
         * No cancel settings are applied, so the Dialog's own defaults hold.
         */
        fun build(): SuccessDialog = SuccessDialog(context, barcode, uri)
    }
}
