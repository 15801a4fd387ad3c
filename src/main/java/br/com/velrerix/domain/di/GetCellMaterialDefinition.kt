/*
 * Builds GetCellMaterial, injecting whichever repository Koin resolves for its parameter type.
 */
package br.com.velrerix.domain.di

import cell.usecase.GetCellMaterial
import org.koin.core.definition.Definition

internal val GetCellMaterialDefinition: Definition<GetCellMaterial> = {
    GetCellMaterial(repository = get())
}
