/*
 * Shows the result of a billet payment from four intent extras written by start: the title, the
 * message, the digit line and the total. The copy button puts the digit line on the clipboard and
 * confirms with a toast. The done button and the up arrow both just finish the screen.
 */
package br.com.velrerix.presentation.payment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import analytics.CurrencyFormatter
import app.util3.ToastHelper
import br.com.velrerix.presentation.base.activity.BaseActivity
import br.com.velrerix.xmission.R
import com.google.android.material.button.MaterialButton

/**
 * Shown after a billet payment went through: the screen's title, a message, the billet's digits
 * (copied to the clipboard with a tap) and the total paid.
 */
class PaymentBilletSuccessActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment_billet_success)
        setupToolbar(requireViewById<Toolbar>(R.id.toolbar))
        // A missing title extra leaves the title null.
        title = intent.getStringExtra(EXTRA_TITLE)

        // A null digit line becomes an empty string, so the text view and the copy action always
        // get a String.
        val digits = intent.getStringExtra(EXTRA_DIGITS).orEmpty()
        requireViewById<TextView>(R.id.payment_billet_success_txt_message).text = intent.getStringExtra(EXTRA_MESSAGE)
        requireViewById<TextView>(R.id.payment_billet_success_txt_digits).text = digits
        // Without a total extra, 0.0 is formatted, so the label still shows a zero amount.
        requireViewById<TextView>(R.id.payment_billet_success_txt_total).text =
            getString(R.string.payment_billet_success_label_total, CurrencyFormatter.format(intent.getDoubleExtra(EXTRA_TOTAL, 0.0)))
        requireViewById<MaterialButton>(R.id.payment_billet_success_btn_copy).setOnClickListener { copyDigits(digits) }
        requireViewById<MaterialButton>(R.id.payment_billet_success_btn_done).setOnClickListener { finish() }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    private fun copyDigits(digits: String) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip's label is the barcode hint text; the copied value is the digit line exactly as
        // shown.
        clipboard.setPrimaryClip(ClipData.newPlainText(getString(R.string.payment_billet_success_hint_barcode), digits))
        ToastHelper.show(this, getString(R.string.payment_billet_success_copied))
    }

    companion object {
        private const val EXTRA_TITLE = "EXTRA_TITLE"
        private const val EXTRA_MESSAGE = "EXTRA_MESSAGE"
        private const val EXTRA_DIGITS = "EXTRA_DIGITS"
        private const val EXTRA_TOTAL = "EXTRA_TOTAL"

        /**
         * This is the only place the extras are written, and their keys are private, so callers
         * pass the values here. digits may be null, which onCreate turns into an empty line.
         */
        @JvmStatic
        fun start(context: Context, title: String, message: String, digits: String?, total: Double) {
            context.startActivity(
                Intent(context, PaymentBilletSuccessActivity::class.java)
                    .putExtra(EXTRA_TITLE, title)
                    .putExtra(EXTRA_MESSAGE, message)
                    .putExtra(EXTRA_DIGITS, digits)
                    .putExtra(EXTRA_TOTAL, total)
            )
        }
    }
}
