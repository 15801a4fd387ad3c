/*
 * Callback from a Dallatix card or row to the screen that hosts it, with the tapped Dallatix.
 */
package br.com.velrerix.presentation.dallatix

import app.dallatix.Dallatix

/** Told when a sermon card is tapped. */
interface DallatixListener {
    fun onDallatixClick(dallatix: Dallatix)
}
