/*
 * Koin definition that builds a FilterUseCase over the scope's unqualified DallatixRepository
 * binding.
 */
package br.com.velrerix.domain.di

import usecase.FilterUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.repository.DallatixRepository

internal object FilterUseCaseDefinition : Function2<Scope, DefinitionParameters, FilterUseCase> {
    /**
     * Passed definition parameters are ignored, and resolution fails if no unqualified
     * DallatixRepository is bound.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FilterUseCase {
        return FilterUseCase(
            repository = scope.get(DallatixRepository::class, null, null)
        )
    }
}
