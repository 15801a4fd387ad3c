package br.com.velrerix.domain.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.repository.SearchRepository
import search.SearchResultsQueryUseCase

/**
 * The argument named mediaRepository receives a SearchRepository, so the constructor must keep
 * accepting that type.
 */
internal object SearchResultsQueryDefinition : Function2<Scope, DefinitionParameters, SearchResultsQueryUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SearchResultsQueryUseCase {
        return SearchResultsQueryUseCase(
            mediaRepository = scope.get(SearchRepository::class, null, null)
        )
    }
}
