/*
 * The server's names for payment states, with UNKNOWN as a named constant of its own.
 */
package br.com.velrerix.domain.model.paymentnew

/**
 * Payment states as the server names them in lowercase (Payment.parseStatus matches on [value]).
 */
enum class PaymentStatus(val value: String) {
    PROCESSED("processed"),
    PENDING("pending"),
    UNKNOWN("unknown"),
}
