/*
 * Koin definition constructing a SearchUseCase from the unqualified ContentRepository in the
 * scope; any definition parameters passed in are ignored.
 */
package br.com.velrerix.domain.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.repository.ContentRepository
import search.usecase.SearchUseCase

internal val SearchUseCaseDefinition: Scope.(DefinitionParameters) -> SearchUseCase =
    {
        SearchUseCase(
            get<ContentRepository>(qualifier = null, parameters = null),
        )
    }
