/*
 * Builds a DownloadDetailViewModel for Koin from two caller parameters and three dependencies
 * resolved by type.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.download.pages.download_detail.DownloadDetailModelListener
import br.com.velrerix.presentation.download.pages.download_detail.DownloadDetailViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Order matters here: index 0 must be the Int download id and index 1 the listener.
 */
val DownloadDetailViewModelDefinition: Scope.(DefinitionParameters) -> DownloadDetailViewModel = {
    val (downloadId: Int, listener: DownloadDetailModelListener) = it

    DownloadDetailViewModel(
        downloadId,
        listener,
        get(),
        get(),
        get(),
    )
}
