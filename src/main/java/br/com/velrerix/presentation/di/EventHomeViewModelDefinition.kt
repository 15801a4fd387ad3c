/*
 * Koin definition for EventHomeViewModel, which takes no dependencies. It consults neither the
 * scope nor the parameters, and each invocation constructs a new instance.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.event.pages.home.EventHomeViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object EventHomeViewModelDefinition : Function2<Scope, DefinitionParameters, EventHomeViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): EventHomeViewModel {
        return EventHomeViewModel()
    }
}
