/*
 * Koin definition that builds a FiltersUseCase from the unqualified DallatixRepository, resolved
 * the same way as in the Filter, Media, Suggestions and Update definitions.
 */
package br.com.velrerix.domain.di

import usecase.FiltersUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.repository.DallatixRepository

internal object FiltersUseCaseDefinition : Function2<Scope, DefinitionParameters, FiltersUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FiltersUseCase {
        return FiltersUseCase(
            repository = scope.get(DallatixRepository::class, null, null)
        )
    }
}
