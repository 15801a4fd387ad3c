/*
 * Holds a card as typed, splits its expiry into month and year, and strips the mask from its
 * number.
 */
package br.com.velrerix.models

import java.io.Serializable

/**
 * A card as typed in by the user and stored on the device (CreditCardRepository); [expiration] is
 * "MM/YY" and [id] is null until the card is stored.
 */
class CreditCard(
    val number: String,
    val expiration: String,
    val cvv: String,
    val name: String,
    val flag: CreditCardFlag,
) : Serializable {

    var id: Int? = null

    /**
     * Without a slash, both month and year return the whole text, because substringBefore and
     * substringAfter fall back to their input.
     */
    val expirationMonth: String
        get() = expiration.substringBefore("/").trim()

    val expirationYear: String
        get() = expiration.substringAfter("/").trim()

    /** The number without spaces, dashes or other mask characters. */
    fun getNumberWithoutMask(): String = number.replace("[^0-9]".toRegex(), "")

    /**
     * A number with fewer than four digits returns all of them.
     */
    fun getLastDigits(): String = getNumberWithoutMask().takeLast(4)
}
