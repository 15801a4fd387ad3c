/*
 * Lists the two donation periods that the donation flow can choose from.
 */
package br.com.velrerix.presentation.donation.options

/** A one-time donation or a monthly one (monthly only by card). */
enum class RecurrencePeriod {
    UNIQUE,
    MONTHLY,
}
