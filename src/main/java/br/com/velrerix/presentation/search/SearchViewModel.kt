/*
 * Exposes the stored search history for one search type and whether it has any entries. It clears
 * the history on an IO coroutine.
 */
package br.com.velrerix.presentation.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import search.ClearSearchHistory
import search.SearchResultsQuery

/**
 * View Model for the fragment [SearchFragment].
 */
class SearchViewModel(
    val searchParams: SearchParams,
    private val searchListUseCase: SearchResultsQuery,
    private val clearHistoryUseCase: ClearSearchHistory
) : ViewModel() {

    /**
     * Fetched once, when the view model is built, for the type in searchParams.
     */
    val searchList = searchListUseCase.getResults(searchParams.searchType)

    /**
     * Transformations.map computes only while observed, so this stays unset until something
     * observes it.
     */
    val hasSearches: LiveData<Boolean> = Transformations.map(searchList) { it.isNotEmpty() }

    fun clearSearchHistory() {
        viewModelScope.launch(Dispatchers.IO) {
            clearHistoryUseCase.clearHistory()
        }
    }
}
