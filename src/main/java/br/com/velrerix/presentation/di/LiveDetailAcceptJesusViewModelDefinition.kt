/*
 * Koin factory function that builds a LiveDetailAcceptJesusViewModel. Both of its dependencies,
 * the use case and the application, are resolved from the scope, and the definition parameters are
 * left unused.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.live.detail.acceptjesus.LiveDetailAcceptJesusViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object LiveDetailAcceptJesusViewModelDefinition :
    Function2<Scope, DefinitionParameters, LiveDetailAcceptJesusViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        LiveDetailAcceptJesusViewModel(
            acceptJesusUseCase = scope.get(),
            application = scope.get()
        )
}
