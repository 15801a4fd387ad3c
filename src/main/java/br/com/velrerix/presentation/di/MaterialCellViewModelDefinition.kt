/*
 * Builds a MaterialCellViewModel for Koin; five arguments come from the scope, and the fourth is a
 * list mapper wrapping a MaterialCellMapper.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.cell.management.material.list.MaterialCellViewModel
import app.mapper2.ListMapperImpl
import app.cell.mapping.MaterialCellMapper
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The mapper reads the Android context's resources, so this definition needs androidContext
 * registered when Koin starts.
 */
internal val MaterialCellViewModelDefinition: Scope.(params: DefinitionParameters) -> MaterialCellViewModel = {
    MaterialCellViewModel(
        get(),
        get(),
        get(),
        ListMapperImpl(MaterialCellMapper(androidContext().resources)),
        get(),
        get()
    )
}
