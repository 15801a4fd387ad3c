/*
 * Koin definition that constructs a MediaUseCase with a DallatixRepository resolved from the scope
 * by type alone, with no qualifier or parameters.
 */
package br.com.velrerix.domain.di

import usecase.MediaUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.repository.DallatixRepository

internal object MediaUseCaseDefinition : Function2<Scope, DefinitionParameters, MediaUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MediaUseCase {
        return MediaUseCase(
            repository = scope.get(DallatixRepository::class, null, null)
        )
    }
}
