package br.com.velrerix.domain.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.repository.SearchRepository
import search.SaveSearchTerm

/**
 * Builds SaveSearchTerm from SearchRepository, the same unqualified binding
 * ClearSearchHistory uses, so both share it.
 */
internal object SaveSearchTermDefinition : Function2<Scope, DefinitionParameters, SaveSearchTerm> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SaveSearchTerm {
        return SaveSearchTerm(
            searchRepository = scope.get(SearchRepository::class, null, null)
        )
    }
}
