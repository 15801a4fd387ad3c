/*
 * Koin definition that builds an UpdateUseCase over the scope's unqualified DallatixRepository,
 * leaving any caller-supplied definition parameters unused.
 */
package br.com.velrerix.domain.di

import usecase.UpdateUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.repository.DallatixRepository

internal object UpdateUseCaseDefinition : Function2<Scope, DefinitionParameters, UpdateUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UpdateUseCase {
        return UpdateUseCase(
            repository = scope.get(DallatixRepository::class, null, null)
        )
    }
}
