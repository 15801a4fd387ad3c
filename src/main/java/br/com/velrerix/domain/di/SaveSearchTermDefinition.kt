package br.com.velrerix.domain.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.repository.SearchRepository
import search.SaveSearchTermUseCase

/**
 * Builds SaveSearchTermUseCase from SearchRepository, the same unqualified binding
 * ClearSearchHistory uses, so both share it.
 */
internal object SaveSearchTermDefinition : Function2<Scope, DefinitionParameters, SaveSearchTermUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SaveSearchTermUseCase {
        return SaveSearchTermUseCase(
            repository = scope.get(SearchRepository::class, null, null)
        )
    }
}
