/*
 * Builds a DownloadHomeViewModel for Koin with no caller parameters.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.download.fragments.download_home.DownloadHomeViewModel
import app.download.ObserveDownloadPageUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The use case is constructed here around one dependency resolved by type, not taken from the
 * graph.
 */
val DownloadHomeViewModelDefinition: Scope.(DefinitionParameters) -> DownloadHomeViewModel = {
    DownloadHomeViewModel(
        ObserveDownloadPageUseCase(get()),
    )
}
