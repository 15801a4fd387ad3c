/*
 * Builds a DownloadLimitViewModel, whose only dependency, the download count flow use case, is
 * resolved from the scope.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.download.fragments.download_limit.DownloadLimitViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val DownloadLimitViewModelDefinition: (Scope.(DefinitionParameters) -> DownloadLimitViewModel) = {
    DownloadLimitViewModel(
        countDownloadFlowUseCase = get()
    )
}
