/*
 * Values of the events hub's navigation stream; only the resting state exists.
 */
package br.com.velrerix.presentation.event.pages.home

/**
 * Where the events hub asks to go; IDLE is the resting state before any navigation.
 */
enum class EventHomeNavigationOptions {
    IDLE,
}
