package br.com.velrerix.domain.di

import org.koin.core.definition.Definition
import usecase.DallatixUseCase

/**
 * Needs the dallatix repository bound in Koin, resolved when this runs.
 */
internal val DallatixUseCaseDefinition: Definition<DallatixUseCase> = {
    DallatixUseCase(repository = get())
}
