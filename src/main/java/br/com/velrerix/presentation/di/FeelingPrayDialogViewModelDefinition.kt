/*
 * Builds a FeelingPrayDialogViewModel from two caller parameters, a new
 * FeelingTypePresentationToFeelingTypeMapper and the send feeling use case taken from the scope.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.feeling.entities.FeelingTypePresentation
import br.com.velrerix.presentation.feeling.pages.pray.FeelingPrayDialogViewModel
import mapper.FeelingTypePresentationToFeelingTypeMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Parameters are positional: the id comes first, then the presentation. The id may be any Number
 * and is narrowed with toInt, so a Long 12L becomes 12.
 */
internal val FeelingPrayDialogViewModelDefinition: Scope.(DefinitionParameters) ->
FeelingPrayDialogViewModel =
    {
        val (id: Number, presentationObject: FeelingTypePresentation) = it

        FeelingPrayDialogViewModel(
            feelingId = id.toInt(),
            presentation = presentationObject,
            feelingTypePresentationToFeelingTypeMapper = FeelingTypePresentationToFeelingTypeMapper(),
            sendFeelingUseCase = get()
        )
    }
