package br.com.velrerix.presentation.search

import search.model.SearchQuery

/**
 * Called when a saved search row is tapped.
 */
interface SearchItemListener {
    /**
     * Handles the click on a history search item.
     *
     * @param searchQuery The model of the searched term.
     */
    fun onSearchItemClick(searchQuery: SearchQuery)
}
