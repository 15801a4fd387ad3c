/*
 * Builds a DonationViewModel for Koin from four dependencies resolved from the scope, plus a new
 * UiPaymentMapper created each time the definition runs.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.donation.options.DonationViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import payment3.UiPaymentMapper

internal val DonationViewModelDefinition: Scope.(params: DefinitionParameters) -> DonationViewModel = {
    DonationViewModel(
        get(),
        get(),
        get(),
        UiPaymentMapper(),
        get(),
    )
}
