/*
 * Builds a DallatixSeriesSearchViewModel from the same get and save filter list use cases as the
 * filter definition, plus a save search use case.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.dallatix.pages.search.DallatixSeriesSearchViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val DallatixSeriesSearchViewModelDefinition: (Scope.(DefinitionParameters) -> DallatixSeriesSearchViewModel) = {
    DallatixSeriesSearchViewModel(
        getDallatixFilterListUseCase = get(),
        saveDallatixFilterListUseCase = get(),
        saveSearchUseCase = get()
    )
}
