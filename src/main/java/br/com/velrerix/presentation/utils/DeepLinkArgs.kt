/*
 * Each constant carries the exact query key in value, so links must be read through value and not
 * through the constant's name.
 */
package br.com.velrerix.presentation.utils

/**
 * Query parameter names of the app's push deep links ("app://<section>.mobile.example?k=v..."):
 * the notification title and text, and payment_for, which turns the link into a payment prompt
 * (value "event" for an event ticket).
 */
enum class DeepLinkArgs(val value: String) {
    PAYMENT_FOR("payment_for"),
    TITLE("title"),
    CONTENT("content"),
}
