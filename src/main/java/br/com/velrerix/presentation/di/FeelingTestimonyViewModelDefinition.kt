/*
 * Builds a FeelingTestimonyViewModel the same way as the pray dialog definition: two caller
 * parameters, an inline mapper and the send feeling use case from the scope.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.feeling.entities.FeelingTypePresentation
import br.com.velrerix.presentation.feeling.pages.testimony.FeelingTestimonyViewModel
import mapper.FeelingTypePresentationToFeelingTypeMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The id must come before the presentation. toInt narrows the Number, so a Double 3.7 becomes 3.
 */
internal val FeelingTestimonyViewModelDefinition: Scope.(DefinitionParameters) ->
FeelingTestimonyViewModel =
    {
        val (id: Number, presentationObject: FeelingTypePresentation) = it

        FeelingTestimonyViewModel(
            feelingId = id.toInt(),
            type = presentationObject,
            feelingTypeMapper = FeelingTypePresentationToFeelingTypeMapper(),
            sendFeelingUseCase = get()
        )
    }
