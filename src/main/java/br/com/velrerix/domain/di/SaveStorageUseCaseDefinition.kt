/*
 * Koin definition that produces a SaveStorageUseCase over the unqualified StorageRepository,
 * written as a lambda with the same Function2 shape as the object definitions.
 */
package br.com.velrerix.domain.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.repository.StorageRepository
import storage.SaveStorageUseCase

internal val SaveStorageUseCaseDefinition: Function2<Scope, DefinitionParameters, SaveStorageUseCase> =
    { scope, definitionParameters ->
        SaveStorageUseCase(
            storageRepository = scope.get(StorageRepository::class, null, null)
        )
    }
