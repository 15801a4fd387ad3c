package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.donation.options.DonationOptionsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import domain.usecase.GetDonationTypesUseCase

/**
 * The bank account count is read from a property; when it is not set, 0 is used instead of
 * failing.
 */
internal val DonationOptionsViewModelDefinition: Scope.(params: DefinitionParameters) -> DonationOptionsViewModel = {
    DonationOptionsViewModel(
        useCase = GetDonationTypesUseCase(get()),
        hasBankAccount = getProperty(
            key = "donation.bankAccount.count",
            defaultValue = 0
        ),
        shareUseCase = get(),
        application = get()
    )
}
