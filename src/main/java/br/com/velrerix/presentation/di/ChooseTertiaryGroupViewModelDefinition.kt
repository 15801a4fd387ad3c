/*
 * Supplies Koin a lambda that builds a ChooseTertiaryGroupViewModel; the search use case and the
 * application come from the scope.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.tertiarygroup.ChooseTertiaryGroupViewModel
import app.mapper2.ListMapperImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.mapper3.TertiaryGroupSearchMapper

/**
 * The list mapper is built inline, so each invocation wraps a new TertiaryGroupSearchMapper.
 */
internal val ChooseTertiaryGroupViewModelDefinition: Scope.(DefinitionParameters) -> ChooseTertiaryGroupViewModel = {
    ChooseTertiaryGroupViewModel(
        getTertiaryGroupBySearch = get(),
        tertiaryGroupSearchUIListMapper = ListMapperImpl(mapper = TertiaryGroupSearchMapper()),
        application = get()
    )
}
