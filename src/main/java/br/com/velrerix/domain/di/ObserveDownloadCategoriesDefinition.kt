/*
 * Builds ObserveDownloadCategoriesUseCase and resolves the repository argument from the Koin scope
 * by type.
 */
package br.com.velrerix.domain.di

import app.download.ObserveDownloadCategoriesUseCase
import org.koin.core.definition.Definition

internal val ObserveDownloadCategoriesDefinition: Definition<ObserveDownloadCategoriesUseCase> = {
    ObserveDownloadCategoriesUseCase(repository = get())
}
