/*
 * Koin definition that builds a ClearStorageUseCase from the unqualified StorageRepository in the
 * given scope; its definition parameters are received but never used.
 */
package br.com.velrerix.domain.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.repository.StorageRepository
import storage.ClearStorageUseCase

internal val ClearStorageUseCaseDefinition: Function2<Scope, DefinitionParameters, ClearStorageUseCase> =
    { scope, definitionParameters ->
        ClearStorageUseCase(
            storageRepository = scope.get(StorageRepository::class, null, null)
        )
    }
