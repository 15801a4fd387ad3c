/*
 * Builds a DownloadFoldersViewModel for Koin with no parameters and no dependencies from the
 * scope.
 */
package br.com.velrerix.presentation.di

import app.download.ui.DownloadFoldersViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val DownloadFoldersViewModelDefinition: Scope.(DefinitionParameters) -> DownloadFoldersViewModel = {
    DownloadFoldersViewModel()
}
