/*
 * Builds a SearchViewModel from the caller's SearchParams plus the search list and clear history
 * use cases taken from the scope.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.search.SearchParams
import br.com.velrerix.presentation.search.SearchViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * SearchParams must be the first parameter passed at creation.
 */
internal val SearchViewModelDefinition: (Scope.(DefinitionParameters) -> SearchViewModel) = {
    val (searchParams: SearchParams) = it
    SearchViewModel(
        searchParams = searchParams,
        searchListUseCase = get(),
        clearHistoryUseCase = get()
    )
}
