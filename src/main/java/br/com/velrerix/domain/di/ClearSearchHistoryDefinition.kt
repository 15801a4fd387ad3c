package br.com.velrerix.domain.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.repository.SearchRepository
import search.ClearSearchHistory

/**
 * Builds ClearSearchHistory from the unqualified SearchRepository, the same binding that
 * SaveSearchTerm resolves for writes.
 */
internal object ClearSearchHistoryDefinition : Function2<Scope, DefinitionParameters, ClearSearchHistory> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ClearSearchHistory {
        return ClearSearchHistory(
            searchRepository = scope.get(SearchRepository::class, null, null)
        )
    }
}
