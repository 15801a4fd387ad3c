/*
 * Lists the two ways of paying that the donation form offers.
 */
package br.com.velrerix.presentation.donation

/** The way of paying picked on the donation form. */
enum class PaymentTypeUI {
    BILLET,
    CREDIT_CARD,
}
