package br.com.velrerix.presentation.dallatix.pages.dallatix_home

/**
 * Receives retry clicks forwarded from DallatixHomeViewModel.onRetryClick.
 */
interface ErrorListener {
    fun onRetryClick()
}
