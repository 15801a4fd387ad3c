/*
 * Turns a deep-link URI into a dialog. The constructor copies the URI's query parameters into a
 * map. handle() then shows a payment dialog when the payment parameter is present, and otherwise a
 * notification dialog built from that same map. With a null URI the map stays empty and handle()
 * does nothing.
 */
package deeplink

import android.app.Activity
import android.net.Uri
import android.view.View
import br.com.velrerix.models.NotificationChild
import br.com.velrerix.presentation.notification.NotificationDialog
import br.com.velrerix.presentation.utils.DeepLinkArgs
import payment.PaymentDialog

class DeepLinkHandler(val activity: Activity, val uri: Uri?, val clickListener: View.OnClickListener?) {
    /**
     * Filled once from init and read by both dialog paths; a parameter whose value comes back null
     * is skipped rather than stored.
     */
    private val params = hashMapOf<String, String>()

    init {
        parseParams()
    }

    private fun parseParams() {
        uri?.queryParameterNames?.forEach {
            uri.getQueryParameter(it)?.let { param ->
                params[it] = param
            }
        }
    }

    private fun isPayment(): Boolean {
        return params[DeepLinkArgs.PAYMENT_FOR.value] != null
    }

    fun handle() {
        uri?.let {
            if (isPayment()) showPaymentDialog() else showNotificationDialog()
        }
    }

    private fun showPaymentDialog() {
        // A value of "event" opens the event payment dialog; any other value, an empty one
        // included, opens the general payment dialog wired to clickListener.
        params[DeepLinkArgs.PAYMENT_FOR.value]?.let { paymentFor ->
            when (paymentFor) {
                "event" -> PaymentDialog.Builder(activity)
                    .forEvent(activity)
                    .build()
                else -> PaymentDialog.Builder(activity)
                    .forPayment(activity, clickListener)
                    .build()
            }.show()
        }
    }

    private fun showNotificationDialog() {
        val notificationChild = NotificationChild.fromActivityDataUri(params)
        NotificationDialog.Companion.Builder(activity, notificationChild).build().show()
    }

    companion object
}
