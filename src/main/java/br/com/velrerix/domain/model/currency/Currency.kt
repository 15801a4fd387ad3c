/*
 * Enum valueOf on a code string gives the constant, and throws IllegalArgumentException for any
 * code not listed here.
 */
package br.com.velrerix.domain.model.currency

/**
 * Currencies an amount can be in, named by their ISO 4217 codes (the names the server sends as a
 * user's currency and that java.util.Currency knows). BRL is the default.
 */
enum class Currency {
    BRL,
    USD,
    EUR,
}
