package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.live.detail.askforprayer.LiveDetailAskForPrayerViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition for LiveDetailAskForPrayerViewModel. The caller must supply inLive as the
 * first definition parameter, or component1 has nothing to return.
 */
object LiveDetailAskForPrayerViewModelDefinition :
    Function2<Scope, DefinitionParameters, LiveDetailAskForPrayerViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        LiveDetailAskForPrayerViewModel(
            inLive = parameters.component1(),
            requestPrayerUseCase = scope.get()
        )
}
