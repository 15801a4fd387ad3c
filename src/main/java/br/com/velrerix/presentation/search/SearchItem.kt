/*
 * Wraps a SearchQuery as the data-binding variable for one search row.
 */
package br.com.velrerix.presentation.search

import search.model.SearchQuery

class SearchItem(
    val entity: SearchQuery
)
