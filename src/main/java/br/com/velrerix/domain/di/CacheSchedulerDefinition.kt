/*
 * Koin definition that builds a CacheScheduler from the scope's unqualified CacheSource; the
 * definition parameters are ignored.
 */
package br.com.velrerix.domain.di

import cache.CacheScheduler
import datasource.CacheSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val CacheSchedulerDefinition: Scope.(DefinitionParameters) -> CacheScheduler =
    {
        CacheScheduler(
            get<CacheSource>(qualifier = null, parameters = null),
        )
    }
