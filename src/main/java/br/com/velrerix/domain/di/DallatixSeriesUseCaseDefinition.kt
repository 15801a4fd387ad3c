package br.com.velrerix.domain.di

import org.koin.core.definition.Definition
import usecase.DallatixSeriesUseCase

/**
 * Resolves the dallatix repository from Koin by type at creation.
 */
internal val DallatixSeriesUseCaseDefinition: Definition<DallatixSeriesUseCase> = {
    DallatixSeriesUseCase(repository = get())
}
