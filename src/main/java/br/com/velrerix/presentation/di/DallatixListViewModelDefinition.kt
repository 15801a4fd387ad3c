package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.dallatix.fragments.dallatix_list.DallatixListParams
import br.com.velrerix.presentation.dallatix.fragments.dallatix_list.DallatixListViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Callers must pass a DallatixListParams as the first parameter. The three remaining arguments are
 * resolved by type from the scope.
 */
val DallatixListViewModelDefinition: Scope.(DefinitionParameters) -> DallatixListViewModel = {
    val (dallatixListParams: DallatixListParams) = it

    DallatixListViewModel(
        dallatixListParams,
        get(),
        get(),
        get(),
    )
}
