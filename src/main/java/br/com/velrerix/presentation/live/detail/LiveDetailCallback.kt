/*
 * Declares a single no-argument action callback for live-detail components.
 */
package br.com.velrerix.presentation.live.detail

interface LiveDetailCallback {
    fun onAction()
}
