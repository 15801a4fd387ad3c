/*
 * Each subclass only turns the value into an intent. execute handles everything else: it drops
 * blank input, adds FLAG_ACTIVITY_NEW_TASK, which a context that is not an activity needs for
 * startActivity, and shows a toast when ActivityNotFoundException is thrown.
 */
package contact

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.util3.ToastHelper
import br.com.velrerix.xmission.R

/**
 * Opens another app for one contact value (an e-mail address, a phone number, a link). A blank
 * value opens nothing; with no app to handle it a toast says so.
 */
abstract class ContactLauncher(private val context: Context) {

    /** The intent for a non-blank [value]. */
    protected abstract fun intentFor(value: String): Intent

    fun execute(value: String?) {
        if (value.isNullOrBlank()) return
        try {
            // The value is trimmed once here, so no subclass receives leading or trailing spaces.
            context.startActivity(intentFor(value.trim()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (_: ActivityNotFoundException) {
            ToastHelper.show(context, R.string.contact_launch_error)
        }
    }
}

/** Writes an e-mail to the address. */
class EmailLauncher(context: Context) : ContactLauncher(context) {
    override fun intentFor(value: String) = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$value"))
}

/** Opens the dialer with the number. */
class PhoneLauncher(context: Context) : ContactLauncher(context) {
    override fun intentFor(value: String) = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$value"))
}

/** Opens a WhatsApp chat with the number (its digits, country code included). */
class WhatsAppLauncher(context: Context) : ContactLauncher(context) {
    /**
     * Keeps only the digits. For example, "+12 (34) 5-6" becomes 123456 after the prefix.
     */
    override fun intentFor(value: String) =
        Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/" + value.filter { it.isDigit() }))
}

/** Opens the link in a browser; a link without a scheme gets https://. */
class UrlLauncher(context: Context) : ContactLauncher(context) {
    override fun intentFor(value: String) =
        Intent(Intent.ACTION_VIEW, Uri.parse(if (value.contains("://")) value else "https://$value"))
}
