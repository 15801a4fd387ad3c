/*
 * Builds a DallatixSeriesHighlightedListViewModel, resolving the listPreachesUseCase and the
 * application from the scope, and reads no caller parameters.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.dallatix.fragments.dallatix_series_highlighted_list.DallatixSeriesHighlightedListViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val DallatixSeriesHighlightedListViewModelDefinition: (Scope.(DefinitionParameters) ->
DallatixSeriesHighlightedListViewModel) = {
    DallatixSeriesHighlightedListViewModel(
        listPreachesUseCase = get(),
        application = get()
    )
}
