/*
 * Creates NewsCategoriesUseCase each time Koin runs this definition, with a resolved repository.
 */
package br.com.velrerix.domain.di

import news.NewsCategoriesUseCase
import org.koin.core.definition.Definition

internal val NewsCategoriesDefinition: Definition<NewsCategoriesUseCase> = {
    NewsCategoriesUseCase(repository = get())
}
