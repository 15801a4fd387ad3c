/*
 * Maps each payment method to the lower-case string the server uses.
 */
package br.com.velrerix.data.network.model.payment

/** The payment method names of the donation API ([method] is what the server sends back). */
enum class PaymentMethod(val method: String) {
    BILLET("billet"),
    CREDIT_CARD("credit"),
    PIX("pix"),
}
