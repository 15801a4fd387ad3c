/*
 * Builds the event transaction list view model from three use cases resolved in the scope: event
 * items, event transactions and event cancellation. No definition parameters are read.
 */
package br.com.velrerix.presentation.di

import app.usecase3.CancelEventUseCase
import app.usecase3.GetEventItemsUseCase
import app.usecase3.GetEventTransactionsUseCase
import br.com.velrerix.presentation.event.pages.transaction_list.EventTransactionListViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object EventTransactionListViewModelDefinition : Function2<Scope, DefinitionParameters, EventTransactionListViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): EventTransactionListViewModel {
        // The use cases are passed by position, so this order must follow the constructor's
        // parameter order.
        return EventTransactionListViewModel(
            scope.get<GetEventItemsUseCase>(),
            scope.get<GetEventTransactionsUseCase>(),
            scope.get<CancelEventUseCase>()
        )
    }
}
