/*
 * Koin factory function that builds an InstitutionalPageViewModel, taking its menu use case and
 * application from the scope and ignoring any definition parameters.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.institutionalpage.InstitutionalPageViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object InstitutionalPageViewModelDefinition :
    Function2<Scope, DefinitionParameters, InstitutionalPageViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        InstitutionalPageViewModel(menuUseCase = scope.get(), application = scope.get())
}
