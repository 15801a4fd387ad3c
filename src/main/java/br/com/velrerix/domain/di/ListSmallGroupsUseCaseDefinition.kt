package br.com.velrerix.domain.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.repository.SmallGroupRepository
import smallgroup.ListSmallGroupsUseCase

/**
 * Koin factory for ListSmallGroupsUseCase; SmallGroupRepository must be bound in this scope
 * without qualifier or creation throws.
 */
internal object ListSmallGroupsUseCaseDefinition : Function2<Scope, DefinitionParameters, ListSmallGroupsUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ListSmallGroupsUseCase {
        return ListSmallGroupsUseCase(
            smallGroupsRepository = scope.get(SmallGroupRepository::class, null, null)
        )
    }
}
