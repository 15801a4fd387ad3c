/*
 * Creates ObserveDownloadUseCase and takes its repository from Koin when the definition runs.
 */
package br.com.velrerix.domain.di

import app.download.ObserveDownloadUseCase
import org.koin.core.definition.Definition

internal val ObserveDownloadDefinition: Definition<ObserveDownloadUseCase> = {
    ObserveDownloadUseCase(repository = get())
}
