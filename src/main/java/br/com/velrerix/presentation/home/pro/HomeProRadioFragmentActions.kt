/*
 * The control actions that the radio strip's view model sends.
 */
package br.com.velrerix.presentation.home.pro

/** What the radio controls ask the radio fragment to do; NONE until a control is used. */
enum class HomeProRadioFragmentActions {
    NONE,
    NEXT_RADIO,
    PREVIOUS_RADIO,
    PLAY,
    PAUSE
}
