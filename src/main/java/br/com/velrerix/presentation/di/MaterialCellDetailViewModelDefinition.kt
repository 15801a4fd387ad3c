/*
 * Builds a MaterialCellDetailViewModel from three values supplied by the caller, followed by three
 * dependencies resolved from the scope.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.cell.management.material.detail.MaterialCellDetailViewModel
import br.com.velrerix.presentation.cell.management.material.list.MaterialCellUI
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Callers must pass, in this order, a MaterialCellUI that may be null, an id String and an
 * editMode String.
 */
internal val MaterialCellDetailViewModelDefinition: Scope.(params: DefinitionParameters) -> MaterialCellDetailViewModel = {
    val (ui: MaterialCellUI?, id: String, editMode: String) = it

    MaterialCellDetailViewModel(
        ui,
        id,
        editMode,
        get(),
        get(),
        get()
    )
}
