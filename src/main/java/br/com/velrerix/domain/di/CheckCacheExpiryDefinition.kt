/*
 * Creates CheckCacheExpiry with a repository that Koin resolves by type when the definition runs.
 */
package br.com.velrerix.domain.di

import app.usecase.CheckCacheExpiry
import org.koin.core.definition.Definition

internal val CheckCacheExpiryDefinition: Definition<CheckCacheExpiry> = {
    CheckCacheExpiry(
        repository = get(),
    )
}
