/*
 * Builds a DallatixSeriesDetailViewModel for Koin from the Int series id passed as the first
 * parameter, and resolves the other two arguments by type.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.dallatix.pages.dallatix_series_detail.DallatixSeriesDetailViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val DallatixSeriesDetailViewModelDefinition: Scope.(DefinitionParameters) -> DallatixSeriesDetailViewModel = {
    val (dallatixSeriesId: Int) = it

    DallatixSeriesDetailViewModel(
        dallatixSeriesId,
        get(),
        get(),
    )
}
