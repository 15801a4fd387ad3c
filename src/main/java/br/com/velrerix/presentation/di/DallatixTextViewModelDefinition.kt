package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.dallatix.pages.dallatix_detail.dallatix_text.DallatixTextViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.dallatix.Dallatix

/**
 * Expects a Dallatix instance as the only parameter, and resolves one extra dependency from the
 * scope.
 */
val DallatixTextViewModelDefinition: Scope.(DefinitionParameters) -> DallatixTextViewModel = {
    val (dallatix: Dallatix) = it

    DallatixTextViewModel(
        dallatix,
        get(),
    )
}
