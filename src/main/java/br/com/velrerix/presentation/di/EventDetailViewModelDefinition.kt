/*
 * Builds the detail view model for a single event. The event id comes from the definition
 * parameters, while the get-event use case, current-user mapper, share use case and event holder
 * are all resolved from the Koin scope.
 */
package br.com.velrerix.presentation.di

import app.usecase.share.ShareUseCase
import app.usecase3.EventHolder
import app.usecase3.GetEventUseCase
import br.com.velrerix.domain.usecase.user.CurrentUserMapper
import br.com.velrerix.presentation.event.pages.detail.EventDetailViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object EventDetailViewModelDefinition : Function2<Scope, DefinitionParameters, EventDetailViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): EventDetailViewModel {
        // Koin reads this value by position, so the caller must pass the event's Int id as the
        // first parameter; if it is missing or of another type, construction fails.
        val eventId: Int = parameters.component1()
        val getEventUseCase = scope.get<GetEventUseCase>()
        val currentUserMapper = scope.get<CurrentUserMapper>()
        val eventHolder = scope.get<EventHolder>()
        // eventId is named but stays in first position, which Kotlin requires, so the remaining
        // arguments still bind by order.
        return EventDetailViewModel(
            eventId = eventId,
            getEventUseCase,
            currentUserMapper,
            scope.get<ShareUseCase>(),
            eventHolder
        )
    }
}
