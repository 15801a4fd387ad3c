package br.com.velrerix.domain.di

import usecase.DallatixCategoryUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.repository.DallatixRepository

/**
 * Koin factory for DallatixCategoryUseCase; passed parameters are ignored, only the scope's
 * DallatixRepository binding is used.
 */
internal object DallatixCategoryUseCaseDefinition : Function2<Scope, DefinitionParameters, DallatixCategoryUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DallatixCategoryUseCase {
        return DallatixCategoryUseCase(
            repository = scope.get(DallatixRepository::class, null, null)
        )
    }
}
