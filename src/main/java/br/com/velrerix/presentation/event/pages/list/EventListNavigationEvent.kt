/*
 * Pairs a list navigation option with an untyped payload that may be null.
 */
package br.com.velrerix.presentation.event.pages.list

class EventListNavigationEvent(
    val option: EventListNavigationOptions,
    val data: Any?
)
