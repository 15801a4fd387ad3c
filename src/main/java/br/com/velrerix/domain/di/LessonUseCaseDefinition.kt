package br.com.velrerix.domain.di

import org.koin.core.definition.Definition
import usecase.LessonUseCase

/**
 * Uses the dallatix repository from Koin, resolved by type when this runs.
 */
internal val LessonUseCaseDefinition: Definition<LessonUseCase> = {
    LessonUseCase(repository = get())
}
