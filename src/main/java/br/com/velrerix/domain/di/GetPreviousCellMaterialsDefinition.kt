/*
 * Koin definition that builds GetPreviousCellMaterials from the scope's unqualified
 * CellManagementRepository, a type from the domain repository package rather than app.repository.
 */
package br.com.velrerix.domain.di

import br.com.velrerix.domain.repository.CellManagementRepository
import cell.usecase.GetPreviousCellMaterials
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Builds GetPreviousCellMaterials positionally, so its first constructor parameter must
 * stay the CellManagementRepository.
 */
internal object GetPreviousCellMaterialsDefinition : Function2<Scope, DefinitionParameters, GetPreviousCellMaterials> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetPreviousCellMaterials {
        // The parameters argument is not forwarded, so callers cannot supply the repository
        // through it; a missing binding makes creation fail.
        return GetPreviousCellMaterials(scope.get(CellManagementRepository::class, null, null))
    }
}
