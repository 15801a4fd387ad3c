/*
 * Koin definition for EventListActivityViewModel, which has no constructor arguments. Both the
 * scope and the definition parameters go unused, and each call creates a new instance.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.event.pages.list.EventListActivityViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object EventListActivityViewModelDefinition : Function2<Scope, DefinitionParameters, EventListActivityViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): EventListActivityViewModel {
        return EventListActivityViewModel()
    }
}
