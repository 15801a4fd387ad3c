package br.com.velrerix.domain.di

import usecase.MediaUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import repository.MediaRepository

/**
 * Koin factory for MediaUseCase; parameters are ignored and the repository is resolved without
 * qualifier.
 */
internal object MediaUseCaseDefinition : Function2<Scope, DefinitionParameters, MediaUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MediaUseCase {
        return MediaUseCase(
            mediaRepository = scope.get(MediaRepository::class, null, null)
        )
    }
}
