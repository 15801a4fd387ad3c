/*
 * Koin definition that builds a MediaByIdUseCase from the scope's unqualified DallatixRepository;
 * definition parameters are not forwarded, so nothing caller-specific reaches the constructor.
 */
package br.com.velrerix.domain.di

import usecase.MediaByIdUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.repository.DallatixRepository

internal object MediaByIdUseCaseDefinition : Function2<Scope, DefinitionParameters, MediaByIdUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MediaByIdUseCase {
        return MediaByIdUseCase(
            repository = scope.get(DallatixRepository::class, null, null)
        )
    }
}
