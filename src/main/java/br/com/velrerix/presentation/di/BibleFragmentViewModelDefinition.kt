/*
 * Supplies Koin a lambda that builds a BibleFragmentViewModel, with its share use case resolved
 * from the scope.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.bible.BibleFragmentViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val BibleFragmentViewModelDefinition: (Scope.(DefinitionParameters) -> BibleFragmentViewModel) = {
    BibleFragmentViewModel(
        shareUseCase = get()
    )
}
