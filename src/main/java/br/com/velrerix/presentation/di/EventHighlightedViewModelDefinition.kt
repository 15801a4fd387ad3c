/*
 * Koin definition that produces an EventHighlightedViewModel from the scope's ListEventUseCase.
 * The definition parameters are ignored, so no arguments are needed when requesting it.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.domain.usecase.event.ListEventUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import viewmodel.EventHighlightedViewModel

object EventHighlightedViewModelDefinition : Function2<Scope, DefinitionParameters, EventHighlightedViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): EventHighlightedViewModel {
        return EventHighlightedViewModel(scope.get<ListEventUseCase>())
    }
}
