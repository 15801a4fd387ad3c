/*
 * Builds a LiveDetailViewModel for Koin from the LiveChannelUI passed as the first parameter, with
 * three more arguments resolved by type.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.live.LiveChannelUI
import br.com.velrerix.presentation.live.detail.LiveDetailViewModel
import app.live.mapper2.LiveTransmissionMapper
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The mapper is built from the Android context's resources, so the Koin setup must have registered
 * an Android context.
 */
val LiveDetailViewModelDefinition: Scope.(DefinitionParameters) -> LiveDetailViewModel = {
    val (liveUi: LiveChannelUI) = it

    LiveDetailViewModel(
        liveUi,
        get(),
        LiveTransmissionMapper(androidContext().resources),
        get(),
        get(),
    )
}
