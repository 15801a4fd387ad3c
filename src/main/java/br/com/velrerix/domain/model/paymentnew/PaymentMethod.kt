/*
 * The server's names for payment methods; BILLET and BOLETO are separate constants with separate
 * names.
 */
package br.com.velrerix.domain.model.paymentnew

/**
 * Payment methods as the server names them in lowercase (Payment.parseMethod matches on [value]);
 * the strategies send "billet", "credit" and "pix".
 */
enum class PaymentMethod(val value: String) {
    BILLET("billet"),
    BOLETO("boleto"),
    PIX("pix"),
    CREDIT_CARD("credit"),
    FREE("free"),
    UNKNOWN("unknown"),
}
