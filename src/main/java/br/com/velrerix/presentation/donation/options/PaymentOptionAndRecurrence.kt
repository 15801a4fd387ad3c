/*
 * Mutable pair of payment options and recurrence period.
 */
package br.com.velrerix.presentation.donation.options

import app.payment.ui.PaymentOptionsUI

data class PaymentOptionAndRecurrence(
    var paymentOption: PaymentOptionsUI?,
    var recurrence: RecurrencePeriod?
) {
    /**
     * Elvis binds tighter than &&, so this is true only with both methods enabled and recurrence
     * UNIQUE. Null options give false.
     */
    fun isUniqueCardPaymentValid(): Boolean =
        paymentOption?.billetEnabled ?: false
            && paymentOption?.creditCardEnabled ?: false
            && recurrence == RecurrencePeriod.UNIQUE
}
