/*
 * Builds a NewsDetailViewModel, resolving its share and view news use cases from the scope.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.news.detail.NewsDetailViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val NewsDetailViewModelDefinition: (Scope.(DefinitionParameters) -> NewsDetailViewModel) = {
    NewsDetailViewModel(
        shareUseCase = get(),
        viewNewsUseCase = get()
    )
}
