package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.donation.options.DonationOptionsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import domain.usecase.GetDonationTypesUseCase

/**
 * The bank account count is read from a property (Koin properties are text); when it is not set
 * or not a number, 0 is used instead of failing.
 */
internal val DonationOptionsViewModelDefinition: Scope.(params: DefinitionParameters) -> DonationOptionsViewModel = {
    DonationOptionsViewModel(
        donationOptionsUseCase = GetDonationTypesUseCase(get()),
        limit = getProperty(
            key = "donation.bankAccount.count",
            defaultValue = "0"
        ).toIntOrNull() ?: 0,
        shareUseCase = get(),
        application = get()
    )
}
