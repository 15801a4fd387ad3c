package br.com.velrerix.domain.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.repository.SearchRepository
import search.SearchResultsQuery

/**
 * Builds SearchResultsQuery from the unqualified SearchRepository shared with the other search
 * use cases.
 */
internal object SearchResultsQueryDefinition : Function2<Scope, DefinitionParameters, SearchResultsQuery> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SearchResultsQuery {
        return SearchResultsQuery(
            searchRepository = scope.get(SearchRepository::class, null, null)
        )
    }
}
