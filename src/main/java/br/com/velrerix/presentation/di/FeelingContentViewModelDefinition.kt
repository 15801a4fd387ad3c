/*
 * Builds a FeelingContentViewModel from a parameter supplied by the caller, with no scope lookups.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.feeling.entities.FeelingTypePresentation
import br.com.velrerix.presentation.feeling.pages.content.FeelingContentViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The caller must pass a FeelingTypePresentation as the first parameter.
 */
internal val FeelingContentViewModelDefinition: Scope.(DefinitionParameters) ->
FeelingContentViewModel =
    {
        val (presentationObject: FeelingTypePresentation) = it

        FeelingContentViewModel(presentationObject)
    }
