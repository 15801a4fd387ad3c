/*
 * Koin definition that builds an EventCalendarViewModel from the ListEventUseCase registered in
 * the scope. It never reads the definition parameters, so callers need not pass any.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.domain.usecase.event.ListEventUseCase
import br.com.velrerix.presentation.event.fragments.event_calendar.EventCalendarViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object EventCalendarViewModelDefinition : Function2<Scope, DefinitionParameters, EventCalendarViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): EventCalendarViewModel {
        return EventCalendarViewModel(scope.get<ListEventUseCase>())
    }
}
