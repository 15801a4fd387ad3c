package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.dallatix.pages.dallatix_detail.dallatix_audio.DallatixDetailAudioViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.dallatix.Dallatix

/**
 * Expects a Dallatix instance as the only parameter. The two remaining arguments come from the
 * graph, matched by type.
 */
internal val DallatixDetailAudioViewModelDefinition: Scope.(DefinitionParameters) -> DallatixDetailAudioViewModel = {
    val (dallatix: Dallatix) = it

    DallatixDetailAudioViewModel(
        dallatix,
        get(),
        get(),
    )
}
