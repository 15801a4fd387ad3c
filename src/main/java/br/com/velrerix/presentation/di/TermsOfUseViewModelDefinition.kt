/*
 * Builds a TermsOfUseViewModel for Koin with no parameters, resolving both constructor arguments
 * by type.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.termsofuse.TermsOfUseViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val TermsOfUseViewModelDefinition: Scope.(DefinitionParameters) -> TermsOfUseViewModel = {
    TermsOfUseViewModel(
        get(),
        get(),
    )
}
