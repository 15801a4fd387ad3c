/*
 * Koin definition creating a CheckUseCase with the unqualified AcceptJesusRepository from the
 * current scope; definition parameters go unused.
 */
package br.com.velrerix.domain.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.repository.AcceptJesusRepository
import usecase2.CheckUseCase

internal val CheckUseCaseDefinition: Scope.(DefinitionParameters) -> CheckUseCase =
    {
        CheckUseCase(
            get<AcceptJesusRepository>(qualifier = null, parameters = null),
        )
    }
