/*
 * Pairs two strings for one billet: its digits and its raw value.
 */
package payment

data class Billet (
    val digits: String,
    val raw: String,
)
