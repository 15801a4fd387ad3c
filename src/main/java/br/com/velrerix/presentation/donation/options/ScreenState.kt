/*
 * Lists the states that the donation screen's observer maps to its views.
 */
package br.com.velrerix.presentation.donation.options

/** What the donation types screen shows: loading, the lists, nothing to show, or an error. */
enum class ScreenState {
    LOADING,
    LOADED,
    EMPTY,
    HTTP_ERROR,
    NETWORK_ERROR,
}
