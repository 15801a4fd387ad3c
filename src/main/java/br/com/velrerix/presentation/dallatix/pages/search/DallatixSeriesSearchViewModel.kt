/*
 * Keeps the filter selection and the search-history saving for a series search screen. loadFilters
 * fills filterList from the filters use case, saveFilters writes it back and clearDallatixFilters
 * writes an empty list. A search is saved either at once or after a cancellable delay, and
 * searchEnabled reports whether there is text or a loaded filter.
 */
package br.com.velrerix.presentation.dallatix.pages.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.velrerix.domain.model.search.SearchType
import filter.FilterItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import search.SaveSearchTerm
import search.model.SearchQuery
import usecase.FilterUseCase
import usecase.FiltersUseCase

class DallatixSeriesSearchViewModel(
    private val getDallatixFilterListUseCase: FiltersUseCase,
    private val saveDallatixFilterListUseCase: FilterUseCase,
    private val saveSearchUseCase: SaveSearchTerm
) : ViewModel() {

    /**
     * saveFilters and updateSearchEnabled read the current value, so until loadFilters runs,
     * saveFilters does nothing and updateSearchEnabled counts no filters.
     */
    internal var filterList = MutableLiveData<List<FilterItem<Any>>>()

    private val mutableSearchEnabled = MutableLiveData(false)
    val searchEnabled: LiveData<Boolean> = mutableSearchEnabled

    /**
     * Holds the pending delayed save, so saveSearch can skip queries while that save is active.
     */
    private var searchJob: Job? = null

    fun clearDallatixFilters() {
        saveDallatixFilterListUseCase(emptyList())
    }

    fun saveFilters() {
        filterList.value?.also {
            saveDallatixFilterListUseCase(it)
        }
    }

    fun saveSearch(query: String) {
        // An empty query is never saved, and a call made while a delayed save is still pending is
        // dropped; the pending save stores its query itself.
        if (query.isEmpty() || searchJob?.isActive == true) return

        searchJob?.cancel()
        viewModelScope.launch(Dispatchers.IO) {
            saveSearchUseCase(SearchQuery(query, SearchType.PREACHES))
        }
    }

    fun saveSearchAfterDelayTime(query: String) {
        if (query.isEmpty()) return
        searchJob?.cancel()
        // Each call cancels the previous pending save, so typing "a" and then "ab" within 3000 ms
        // stores only "ab".
        searchJob = viewModelScope.launch(Dispatchers.Default) {
            delay(SAVE_SEARCH_DELAY_MILLIS)
            saveSearchUseCase(SearchQuery(query, SearchType.PREACHES))
        }
    }

    fun loadFilters() {
        // toList copies whatever collection the use case returns into a List.
        filterList.value = getDallatixFilterListUseCase().toList()
    }

    fun updateSearchEnabled(text: String) {
        // postValue may be called from any thread, and the value reaches observers later on the
        // main thread. For example, empty text with one loaded filter gives true.
        mutableSearchEnabled.postValue(text.isNotEmpty() || filterList.value?.isNotEmpty() == true)
    }

    companion object {
        private const val SAVE_SEARCH_DELAY_MILLIS = 3000L
    }
}
