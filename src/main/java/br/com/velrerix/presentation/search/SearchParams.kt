/*
 * Carries the history type to load and the row click listener.
 */
package br.com.velrerix.presentation.search

import br.com.velrerix.domain.model.search.SearchType

class SearchParams(
    val searchType: SearchType,
    val searchItemListener: SearchItemListener
)
