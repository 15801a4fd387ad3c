/*
 * Assembles the ticket purchase view model from six dependencies resolved in the scope. These are
 * the file upload and event submission use cases, the current-user mapper, the user token use
 * case, the event holder, and one more whose type is inferred from the constructor. No definition
 * parameters are read.
 */
package br.com.velrerix.presentation.di

import app.usecase3.EventHolder
import app.usecase3.SubmitEventUseCase
import app.usecase3.UploadFileUseCase
import br.com.velrerix.domain.usecase.user.CurrentUserMapper
import br.com.velrerix.domain.usecase.user.UserTokenUseCase
import br.com.velrerix.presentation.event.pages.ticket_purchase.EventTicketPurchaseViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object EventTicketPurchaseViewModelDefinition : Function2<Scope, DefinitionParameters, EventTicketPurchaseViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): EventTicketPurchaseViewModel {
        val uploadFileUseCase = scope.get<UploadFileUseCase>()
        val submitEventUseCase = scope.get<SubmitEventUseCase>()
        val currentUserMapper = scope.get<CurrentUserMapper>()
        val eventHolder = scope.get<EventHolder>()
        // The final untyped scope.get() resolves whatever type the constructor's sixth parameter
        // declares, so that type must be registered in the graph.
        return EventTicketPurchaseViewModel(
            uploadFileUseCase,
            submitEventUseCase,
            currentUserMapper,
            scope.get<UserTokenUseCase>(),
            eventHolder,
            scope.get()
        )
    }
}
