/*
 * Supplies GetNextCellMaterials to Koin and fills its repository argument through get().
 */
package br.com.velrerix.domain.di

import cell.usecase.GetNextCellMaterials
import org.koin.core.definition.Definition

internal val GetNextCellMaterialsDefinition: Definition<GetNextCellMaterials> = {
    GetNextCellMaterials(repository = get())
}
