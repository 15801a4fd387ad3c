/*
 * Builds a LiveDetailDonationViewModel. The donation facade, the unlock and get user use cases and
 * the application come from the scope.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.live.detail.donation.LiveDetailDonationViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import payment3.UiPaymentMapper

/**
 * Each invocation creates a new UiPaymentMapper to serve as the credit card mapper.
 */
internal val LiveDetailDonationViewModelDefinition: (Scope.(DefinitionParameters) -> LiveDetailDonationViewModel) = {
    LiveDetailDonationViewModel(
        donationFacade = get(),
        creditCardMapper = UiPaymentMapper(),
        unlockUserUseCase = get(),
        getUserUseCase = get(),
        application = get()
    )
}
