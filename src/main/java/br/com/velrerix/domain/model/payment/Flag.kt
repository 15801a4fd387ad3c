/*
 * The card brands of saved cards, kept name-for-name with CreditCardFlag.
 */
package br.com.velrerix.domain.model.payment

/**
 * Card brand of a saved card; the names match models.CreditCardFlag, which the mappers convert by
 * name.
 */
enum class Flag {
    VISA,
    MASTERCARD,
    AMEX,
    DINERS,
    JCB,
    DISCOVER,
    UNKNOWN,
}
