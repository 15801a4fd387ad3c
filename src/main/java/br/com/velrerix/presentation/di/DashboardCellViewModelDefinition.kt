/*
 * Builds a DashboardCellViewModel for Koin, taking all three constructor arguments from the scope
 * by their declared types.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.cell.management.dashboard.DashboardCellViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val DashboardCellViewModelDefinition: Scope.(params: DefinitionParameters) -> DashboardCellViewModel = {
    DashboardCellViewModel(get(), get(), get())
}
