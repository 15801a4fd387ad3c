/*
 * Forwards the donation payment to the repository's donate call and hands its Result, success or
 * failure, straight back.
 */
package domain.usecase

import app.donation.Donation
import app.donation.DonationPayment
import app.repository.DonationRepository
import br.com.velrerix.common.model.Result

class DonationSyncUseCase(private val repository: DonationRepository) {
    suspend fun execute(donationPayment: DonationPayment): Result<Donation> {
        return repository.donate(donationPayment)
    }
}
