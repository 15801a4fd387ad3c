/*
 * Builds a FeelingGoodViewModel only from the parameters passed at creation.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.feeling.entities.FeelingTypePresentation
import br.com.velrerix.presentation.feeling.pages.good.FeelingGoodViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Requires a FeelingTypePresentation as the first parameter, and resolves nothing from the scope.
 */
internal val FeelingGoodViewModelDefinition: Scope.(DefinitionParameters) -> FeelingGoodViewModel =
    {
        val (presentationObject: FeelingTypePresentation) = it
        FeelingGoodViewModel(presentationObject)
    }
