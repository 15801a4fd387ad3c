/*
 * Tells which side of the amount limits a value broke.
 */
package br.com.velrerix.presentation.paymentnew.model.payment_boundaries_delegate

/** Which bound of the allowed amount was crossed. */
enum class MinMax {
    MIN,
    MAX,
}
