/*
 * Pairs a ticket purchase navigation option with an untyped payload that may be null.
 */
package br.com.velrerix.presentation.event.pages.ticket_purchase

class EventTicketPurchaseNavigationEvent(
    val options: EventTicketPurchaseNavigationOptions,
    val data: Any?
)
