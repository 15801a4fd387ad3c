/*
 * Builds a DallatixSeriesFilterViewModel from three use cases, each resolved by type from the
 * scope, so all three must be registered or creation throws.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.dallatix.pages.filter.DallatixSeriesFilterViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val DallatixSeriesFilterViewModelDefinition: (Scope.(DefinitionParameters) -> DallatixSeriesFilterViewModel) = {
    DallatixSeriesFilterViewModel(
        listDallatixSeriesCategoryUseCase = get(),
        getDallatixFilterListUseCase = get(),
        saveDallatixFilterListUseCase = get()
    )
}
