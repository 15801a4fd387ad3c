package br.com.velrerix.domain.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.repository.ShareContentRepository
import app.usecase.share.ShareUseCase

/**
 * Builds ShareUseCase from the unqualified ShareContentRepository; definition parameters passed by
 * callers are not used.
 */
internal object ShareUseCaseDefinition : Function2<Scope, DefinitionParameters, ShareUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ShareUseCase {
        return ShareUseCase(shareRepository = scope.get(ShareContentRepository::class, null, null))
    }
}
