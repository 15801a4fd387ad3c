/*
 * Koin definition for HomeProRadioViewModel, which takes no dependencies. The scope and parameters
 * go unused, and each call constructs a new instance.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.home.pro.HomeProRadioViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object HomeProRadioViewModelDefinition : Function2<Scope, DefinitionParameters, HomeProRadioViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): HomeProRadioViewModel {
        return HomeProRadioViewModel()
    }
}
