/*
 * Koin definition that builds a LoadStorageUseCase over the unqualified StorageRepository, the
 * same lookup the Clear and Save storage definitions perform.
 */
package br.com.velrerix.domain.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.repository.StorageRepository
import storage.LoadStorageUseCase

internal val LoadStorageUseCaseDefinition: Function2<Scope, DefinitionParameters, LoadStorageUseCase> =
    { scope, definitionParameters ->
        LoadStorageUseCase(
            storageRepository = scope.get(StorageRepository::class, null, null)
        )
    }
