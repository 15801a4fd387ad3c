/*
 * Constructs NewsPageUseCase with its repository looked up in Koin by type.
 */
package br.com.velrerix.domain.di

import news.NewsPageUseCase
import org.koin.core.definition.Definition

internal val NewsPageDefinition: Definition<NewsPageUseCase> = {
    NewsPageUseCase(repository = get())
}
