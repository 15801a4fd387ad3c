/*
 * How often a payment recurs: once or every month.
 */
package br.com.velrerix.presentation.paymentnew.model

/** A one-time payment or a monthly one (monthly only by card). */
enum class Recurrence {
    UNIQUE,
    MONTHLY,
}
