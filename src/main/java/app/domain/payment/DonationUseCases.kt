/*
 * Bundles the donation use cases. One call fetches the donation options, and each of the other
 * three passes a DonationPayment unchanged to a different delegate's execute. Nothing is shared
 * between the calls; the payment method is chosen only by which method the caller picks.
 */
package app.domain.payment

import app.donation.DonationPayment
import domain.usecase.DonationRefreshUseCase as DonationPixUseCase
import domain.usecase.DonationRefreshUseCase
import domain.usecase.DonationSubmitUseCase
import domain.usecase.DonationSyncUseCase
import domain.usecase.GetDonationTypesUseCase

class DonationUseCases(
    val donationOptionsUseCase: GetDonationTypesUseCase,
    val donationBilletUseCase: DonationSubmitUseCase,
    val donationCreditCardUseCase: DonationSyncUseCase,
    val donationPixUseCase: DonationRefreshUseCase,
) {
    suspend fun getDonationOptions() = donationOptionsUseCase.execute()
    suspend fun donateByBillet(donationPayment: DonationPayment) = donationBilletUseCase.execute(donationPayment)
    suspend fun donateByCreditCard(donationPayment: DonationPayment) = donationCreditCardUseCase.execute(donationPayment)
    suspend fun donateByPix(donationPayment: DonationPayment) = donationPixUseCase.execute(donationPayment)
}
