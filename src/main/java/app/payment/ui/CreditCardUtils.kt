/*
 * Slices card strings by position: "08/27" yields month "08" and year "27".
 */
package app.payment.ui

val CreditCardUI.expirationMonth: String
    get() = expiration.substring(0, 2)

val CreditCardUI.expirationYear: String
    get() = expiration.substring(3)

val CreditCardUI.lastFourDigits: String
    get() = number.substring(number.length - 4)
