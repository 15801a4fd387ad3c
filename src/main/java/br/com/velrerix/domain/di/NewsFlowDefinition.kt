/*
 * Builds NewsFlowUseCase from the repository that Koin resolves by type.
 */
package br.com.velrerix.domain.di

import news.NewsFlowUseCase
import org.koin.core.definition.Definition

internal val NewsFlowDefinition: Definition<NewsFlowUseCase> = {
    NewsFlowUseCase(repository = get())
}
