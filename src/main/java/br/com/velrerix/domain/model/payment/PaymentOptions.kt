/*
 * The payment methods a donation type takes, plus its limit on installments.
 */
package br.com.velrerix.domain.model.payment

import java.io.Serializable

/** The payment methods a donation type takes and the most card installments it allows. */
data class PaymentOptions(
    val billet: Boolean,
    val creditCard: Boolean,
    val pixAvailable: Boolean,
    val installments: Int,
    val showPixWarning: Boolean,
) : Serializable {

    /**
     * True only when billet is on and both card and Pix are off.
     */
    fun isBilletTheOnlyPaymentAvailable() = billet && !creditCard && !pixAvailable
}
