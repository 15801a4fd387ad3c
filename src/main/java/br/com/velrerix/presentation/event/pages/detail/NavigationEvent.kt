/*
 * Pairs a navigation option with an optional untyped payload.
 */
package br.com.velrerix.presentation.event.pages.detail

class NavigationEvent constructor(val option: EventDetailNavigationOptions, val data: Any?)
