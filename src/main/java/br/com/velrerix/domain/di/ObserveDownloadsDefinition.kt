/*
 * Supplies ObserveDownloadsUseCase, with get() resolving its repository parameter by type.
 */
package br.com.velrerix.domain.di

import app.download.ObserveDownloadsUseCase
import org.koin.core.definition.Definition

internal val ObserveDownloadsDefinition: Definition<ObserveDownloadsUseCase> = {
    ObserveDownloadsUseCase(repository = get())
}
