/*
 * Builds the event list fragment view model, taking its list type from the first definition
 * parameter and the ListEventUseCase from the scope.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.domain.usecase.event.ListEventUseCase
import br.com.velrerix.presentation.event.fragments.event_list.EventListFragmentViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object EventListFragmentViewModelDefinition : Function2<Scope, DefinitionParameters, EventListFragmentViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): EventListFragmentViewModel {
        // The type is read by position and cast to whatever the constructor declares, so
        // requesting this view model without that first parameter fails.
        return EventListFragmentViewModel(
            type = parameters.component1(),
            scope.get<ListEventUseCase>()
        )
    }
}
