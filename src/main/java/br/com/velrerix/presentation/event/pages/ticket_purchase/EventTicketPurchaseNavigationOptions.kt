/*
 * Values the checkout posts to move between its pager pages, buy, report a failed step or go back.
 */
package br.com.velrerix.presentation.event.pages.ticket_purchase

/**
 * The checkout's steps and outcomes: the three pages of the pager, the purchase itself, a step
 * that failed validation, and going back a step.
 */
enum class EventTicketPurchaseNavigationOptions {
    SELECT_TICKETS_FRAGMENT,
    INFORMATION_FRAGMENT,
    PAYMENT_FRAGMENT,
    BUY_TICKETS,
    VALIDATION_ERROR,
    BACK,
}
