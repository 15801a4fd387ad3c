package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.dallatix.fragments.dallatix_series_list.DallatixSeriesListParams
import br.com.velrerix.presentation.dallatix.fragments.dallatix_series_list.DallatixSeriesListViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Callers must supply a DallatixSeriesListParams as the first parameter. A missing parameter or one
 * of another type fails when the definition resolves.
 */
val DallatixSeriesListViewModelDefinition: Scope.(DefinitionParameters) -> DallatixSeriesListViewModel = {
    val (dallatixSeriesListParams: DallatixSeriesListParams) = it

    DallatixSeriesListViewModel(
        dallatixSeriesListParams,
        get(),
        get(),
        get(),
    )
}
