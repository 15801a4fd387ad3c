/*
 * Lists the two ways an advertise plan can be paid.
 */
package br.com.velrerix.models

/** How an advertise plan is paid: by billet or by a saved credit card. */
enum class PaymentType {
    BILLET,
    CREDI_CARD,
}
