/*
 * Koin definition that builds a SuggestionsUseCase from the unqualified DallatixRepository.
 */
package br.com.velrerix.domain.di

import usecase.SuggestionsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.repository.DallatixRepository

internal object SuggestionsUseCaseDefinition : Function2<Scope, DefinitionParameters, SuggestionsUseCase> {
    /**
     * Creation throws if the scope has no unqualified DallatixRepository, and the definition
     * parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SuggestionsUseCase {
        return SuggestionsUseCase(
            repository = scope.get(DallatixRepository::class, null, null)
        )
    }
}
