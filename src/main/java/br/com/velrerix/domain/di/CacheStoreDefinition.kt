/*
 * Koin definition building a CacheStore around the CacheSource resolved from the scope, ignoring
 * definition parameters.
 */
package br.com.velrerix.domain.di

import cache.CacheStore
import datasource.CacheSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val CacheStoreDefinition: Scope.(DefinitionParameters) -> CacheStore =
    {
        CacheStore(
            get<CacheSource>(qualifier = null, parameters = null),
        )
    }
