/*
 * Builds a DallatixHomeViewModel for Koin from the caller's ErrorListener, passed as the first
 * parameter, and resolves the other two constructor arguments by type.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.dallatix.pages.dallatix_home.ErrorListener
import br.com.velrerix.presentation.dallatix.pages.dallatix_home.DallatixHomeViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val DallatixHomeViewModelDefinition: Scope.(DefinitionParameters) -> DallatixHomeViewModel = {
    val (errorListener: ErrorListener) = it

    DallatixHomeViewModel(
        errorListener,
        get(),
        get(),
    )
}
