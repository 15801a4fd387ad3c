/*
 * Builds a PaymentViewModel for Koin from two caller parameters, four dependencies resolved by
 * type and a list mapper assembled in place.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.paymentnew.fragments.PaymentDonationState
import br.com.velrerix.presentation.paymentnew.fragments.PaymentViewModel
import presentation.donation.mapper.DonationTypeUiMapper
import app.mapper2.ListMapperImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import payment2.PaymentOption
import payment.mapper.PaymentOptionsMapper

/**
 * The first parameter is a nullable PaymentOption and the second a PaymentDonationState. The
 * mapper wraps PaymentOptionsMapper in DonationTypeUiMapper, then in ListMapperImpl.
 */
val PaymentViewModelDefinition: Scope.(DefinitionParameters) -> PaymentViewModel = {
    val (paymentOption: PaymentOption?, donationState: PaymentDonationState) = it

    PaymentViewModel(
        paymentOption,
        donationState,
        get(),
        get(),
        get(),
        ListMapperImpl(
            DonationTypeUiMapper(PaymentOptionsMapper())
        ),
        get()
    )
}
