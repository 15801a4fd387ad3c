/*
 * Registers a Koin module with two singletons, each bundling related use cases into one object.
 * Every argument is resolved by get(), so each use case must be bound in a loaded module, or the
 * first request for that bundle fails.
 */
package br.com.velrerix.domain.di

import org.koin.core.module.Module
import org.koin.dsl.module
import app.domain.payment.CreditCardUseCases
import app.domain.payment.DonationUseCases

val facadeModules =
    module {
        single {
            DonationUseCases(
                donationOptionsUseCase = get(),
                donationBilletUseCase = get(),
                donationCreditCardUseCase = get(),
                donationPixUseCase = get(),
            )
        }
        single {
            CreditCardUseCases(
                creditCardListUseCase = get(),
                addCreditCardUseCase = get(),
                removeCreditCardUseCase = get(),
            )
        }
    }

/** The module the Application loads at start. */
fun getFacadeModule(): Module = facadeModules
