/*
 * A navigation option paired with an optional value.
 */
package br.com.velrerix.presentation.event.pages.home

class HomeNavigation(val option: EventHomeNavigationOptions, val value: Any?)
