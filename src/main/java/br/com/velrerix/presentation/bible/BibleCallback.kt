/*
 * Declares a one-method callback through which an implementer receives an on/off boolean state.
 */
package br.com.velrerix.presentation.bible

interface BibleCallback {

    fun onToggle(enabled: Boolean)

}
