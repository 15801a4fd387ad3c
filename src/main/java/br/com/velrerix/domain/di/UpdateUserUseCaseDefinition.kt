/*
 * Koin definition that builds an UpdateUserUseCase over the unqualified BasicUserPersonRepository,
 * the same repository type UserTokenUseCaseDefinition resolves.
 */
package br.com.velrerix.domain.di

import br.com.velrerix.domain.usecase.user.UpdateUserUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.repository.BasicUserPersonRepository

internal object UpdateUserUseCaseDefinition : Function2<Scope, DefinitionParameters, UpdateUserUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UpdateUserUseCase {
        // The argument is passed by the name userRepository, so renaming that constructor
        // parameter breaks this call.
        return UpdateUserUseCase(userRepository = scope.get(BasicUserPersonRepository::class, null, null))
    }
}
