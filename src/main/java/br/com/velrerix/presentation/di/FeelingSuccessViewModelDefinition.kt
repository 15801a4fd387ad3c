/*
 * Builds a FeelingSuccessViewModel from caller parameters alone.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.feeling.pages.success.FeelingSuccessPresentation
import br.com.velrerix.presentation.feeling.pages.success.FeelingSuccessViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Expects a FeelingSuccessPresentation as the first parameter and hands it to the view model
 * unchanged.
 */
internal val FeelingSuccessViewModelDefinition: Scope.(DefinitionParameters) ->
FeelingSuccessViewModel =
    {
        val (presentationObject: FeelingSuccessPresentation) = it
        FeelingSuccessViewModel(presentationObject)
    }
