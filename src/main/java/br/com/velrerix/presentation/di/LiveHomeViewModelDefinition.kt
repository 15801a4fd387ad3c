/*
 * Builds the live home view model from five arguments. These are the live home use case, a search
 * use case constructed in place, and two list mappers assembled by hand around transmission
 * mappers that read the app's Android resources. The fifth is a dependency whose type is inferred
 * from the constructor.
 */
package br.com.velrerix.presentation.di

import app.interactor.LiveHomeUseCase
import app.interactor.SearchUseCase
import app.live.mapper2.LiveChannelMapper
import app.live.mapper2.LiveTransmissionMapper
import app.mapper2.ListMapperImpl
import app.mapper2.NullableMapperImpl
import br.com.velrerix.presentation.live.home.LiveHomeViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object LiveHomeViewModelDefinition : Function2<Scope, DefinitionParameters, LiveHomeViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LiveHomeViewModel {
        // Each LiveTransmissionMapper below is a separate instance built from androidContext(),
        // which requires Koin to have been started with an Android context.
        return LiveHomeViewModel(
            scope.get<LiveHomeUseCase>(),
            // The module lists register no app.interactor.SearchUseCase: built on the live repository.
            SearchUseCase(scope.get()),
            // Channel list mapper, each channel mapping its optional transmission
            ListMapperImpl(LiveChannelMapper(NullableMapperImpl(LiveTransmissionMapper(scope.androidContext().resources)))),
            ListMapperImpl(LiveTransmissionMapper(scope.androidContext().resources)),
            scope.get()
        )
    }
}
