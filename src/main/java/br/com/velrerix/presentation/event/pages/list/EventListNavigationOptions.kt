/*
 * Values of the list screen's navigation stream; only the resting state exists.
 */
package br.com.velrerix.presentation.event.pages.list

/**
 * Where the event list screen asks to go; IDLE is the resting state before any navigation.
 */
enum class EventListNavigationOptions {
    IDLE,
}
