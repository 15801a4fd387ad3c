/*
 * The card brands of stored cards, kept name-for-name with the domain Flag.
 */
package br.com.velrerix.models

/** Brand of a card stored on the device; the names match domain.model.payment.Flag. */
enum class CreditCardFlag {
    VISA,
    MASTERCARD,
    AMEX,
    DINERS,
    JCB,
    DISCOVER,
    UNKNOWN,
}
