/*
 * The stages in order; PaymentFragment leaves the flow outside the last two.
 */
package br.com.velrerix.presentation.paymentnew.model

/** The steps of the payment flow: pick a donation type, enter the amount, choose how to pay. */
enum class PaymentStep {
    LOAD_OPTIONS,
    DEFINE_VALUE,
    CHOOSE_PAYMENT_FORM,
}
