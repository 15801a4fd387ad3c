package br.com.velrerix.domain.di

import usecase.DallatixCategoryUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import repository.MediaRepository

/**
 * Koin factory for DallatixCategoryUseCase; passed parameters are ignored, only the scope's
 * MediaRepository binding is used.
 */
internal object DallatixCategoryUseCaseDefinition : Function2<Scope, DefinitionParameters, DallatixCategoryUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DallatixCategoryUseCase {
        return DallatixCategoryUseCase(
            mediaRepository = scope.get(MediaRepository::class, null, null)
        )
    }
}
