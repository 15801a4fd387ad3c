/*
 * Koin definition that builds a UserTokenUseCase from the scope's unqualified
 * BasicUserPersonRepository, the same type UpdateUserUseCaseDefinition resolves.
 */
package br.com.velrerix.domain.di

import br.com.velrerix.domain.usecase.user.UserTokenUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.repository.BasicUserPersonRepository

internal object UserTokenUseCaseDefinition : Function2<Scope, DefinitionParameters, UserTokenUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UserTokenUseCase {
        // Creation fails if no unqualified BasicUserPersonRepository is bound, and the parameters
        // are ignored.
        return UserTokenUseCase(repository = scope.get(BasicUserPersonRepository::class, null, null))
    }
}
