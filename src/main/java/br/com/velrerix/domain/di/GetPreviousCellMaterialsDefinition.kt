package br.com.velrerix.domain.di

import br.com.velrerix.domain.repository.CellManagementRepository
import cell.GetPreviousCellMaterialsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Builds GetPreviousCellMaterialsUseCase positionally, so its first constructor parameter must
 * stay the CellManagementRepository.
 */
internal object GetPreviousCellMaterialsDefinition : Function2<Scope, DefinitionParameters, GetPreviousCellMaterialsUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetPreviousCellMaterialsUseCase {
        return GetPreviousCellMaterialsUseCase(scope.get(CellManagementRepository::class, null, null))
    }
}
