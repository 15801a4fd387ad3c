/*
 * Turns a payment's raw method and status strings into PaymentMethod and PaymentStatus values,
 * with UNKNOWN for null or unmatched text. The checks for billet, paid, Pix and pending build on
 * those two parsers and parse again on every call, keeping no cached result.
 */
package payment2

import br.com.velrerix.domain.model.paymentnew.PaymentMethod
import br.com.velrerix.domain.model.paymentnew.PaymentStatus
import java.util.Locale

data class Payment(
    val method: String?,
    private val status: String?,
) {
    fun parseMethod(): PaymentMethod {
        method ?: return PaymentMethod.UNKNOWN
        // The input is lowercased but each entry's value is compared as is, so only values written
        // in lowercase can ever match; for example "Pix" is compared as "pix".
        val paymentMethodLowercase = method.lowercase(Locale.getDefault())
        PaymentMethod.values().forEach { oldMethod ->
            if (oldMethod.value == paymentMethodLowercase) return oldMethod
        }
        return PaymentMethod.UNKNOWN
    }

    fun parseStatus(): PaymentStatus {
        status ?: return PaymentStatus.UNKNOWN
        val paymentStatusLowerCase = status.lowercase(Locale.getDefault())
        PaymentStatus.values().forEach { oldPaymentStatus ->
            if (oldPaymentStatus.value == paymentStatusLowerCase) return oldPaymentStatus
        }
        return PaymentStatus.UNKNOWN
    }

    fun getStatus(): String? {
        return status
    }

    fun isBillet(): Boolean {
        return when (parseMethod()) {
            PaymentMethod.BILLET,
            PaymentMethod.BOLETO -> true
            else -> false
        }
    }

    fun isPaid(): Boolean {
        // There is no else branch, so each PaymentMethod entry needs a branch here; FREE counts as
        // paid whatever the status.
        return when (parseMethod()) {
            PaymentMethod.BILLET,
            PaymentMethod.BOLETO,
            PaymentMethod.PIX,
            PaymentMethod.CREDIT_CARD -> {
                parseStatus() == PaymentStatus.PROCESSED
            }
            PaymentMethod.FREE -> true
            PaymentMethod.UNKNOWN -> false
        }
    }

    fun isPix(): Boolean {
        return parseMethod() == PaymentMethod.PIX
    }

    fun isPending(): Boolean {
        // Only billet, boleto and Pix can be pending; credit card, FREE and UNKNOWN always give
        // false.
        return when (parseMethod()) {
            PaymentMethod.BILLET,
            PaymentMethod.BOLETO,
            PaymentMethod.PIX,
            -> {
                parseStatus() == PaymentStatus.PENDING
            }
            else -> false
        }
    }
}
