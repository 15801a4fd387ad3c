/*
 * Koin definition for ObserveDownloadByIdUseCase; its repository comes from get() at creation.
 */
package br.com.velrerix.domain.di

import app.download.ObserveDownloadByIdUseCase
import org.koin.core.definition.Definition

internal val ObserveDownloadByIdDefinition: Definition<ObserveDownloadByIdUseCase> = {
    ObserveDownloadByIdUseCase(repository = get())
}
