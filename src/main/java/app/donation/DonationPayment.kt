/*
 * Pairs a payment type string with its payment request data.
 */
package app.donation

import payment2.PaymentRequest

data class DonationPayment(val type: String, val paymentData: PaymentRequest)
