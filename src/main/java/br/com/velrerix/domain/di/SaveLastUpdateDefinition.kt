/*
 * Creates SaveLastUpdate and passes in the repository that Koin finds by type.
 */
package br.com.velrerix.domain.di

import app.usecase.SaveLastUpdate
import org.koin.core.definition.Definition

internal val SaveLastUpdateDefinition: Definition<SaveLastUpdate> = {
    SaveLastUpdate(
        repository = get(),
    )
}
