/*
 * Koin definition that creates the event list filter view model from the scope's
 * GetCategoriesUseCase. Definition parameters are ignored, so callers pass nothing extra.
 */
package br.com.velrerix.presentation.di

import app.usecase3.GetCategoriesUseCase
import br.com.velrerix.presentation.event.pages.filter.EventListFilterViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object EventListFilterViewModelDefinition : Function2<Scope, DefinitionParameters, EventListFilterViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): EventListFilterViewModel {
        return EventListFilterViewModel(scope.get<GetCategoriesUseCase>())
    }
}
