/*
 * Builds a DownloadListViewModel for Koin from a caller-supplied DownloadListConfig plus
 * dependencies from the scope.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.download.fragments.download_list.DownloadListConfig
import br.com.velrerix.presentation.download.fragments.download_list.DownloadListViewModel
import app.download.ObserveDownloadPageUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The fifth argument is an ObserveDownloadPageUseCase built here around one resolved dependency,
 * while the other four are resolved by type.
 */
val DownloadListViewModelDefinition: Scope.(DefinitionParameters) -> DownloadListViewModel = {
    val (config: DownloadListConfig) = it

    DownloadListViewModel(
        config,
        get(),
        get(),
        get(),
        ObserveDownloadPageUseCase(get()),
        get(),
    )
}
