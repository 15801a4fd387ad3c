package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.dallatix.pages.dallatix_detail.DallatixDetailViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Expects one Int parameter, the dallatix id. The four remaining arguments are resolved by type.
 */
val DallatixDetailViewModelDefinition: Scope.(DefinitionParameters) -> DallatixDetailViewModel = {
    val (dallatixId: Int) = it

    DallatixDetailViewModel(
        dallatixId,
        get(),
        get(),
        get(),
        get(),
    )
}
