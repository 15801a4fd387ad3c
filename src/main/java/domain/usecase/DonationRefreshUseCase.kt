/*
 * Sends a donation payment straight to the repository's donate call and returns that Result
 * without checks or changes.
 */
package domain.usecase

import app.donation.Donation
import app.donation.DonationPayment
import app.repository.DonationRepository
import br.com.velrerix.common.model.Result

class DonationRefreshUseCase(private val repository: DonationRepository) {
    suspend fun execute(donationPayment: DonationPayment): Result<Donation> {
        return repository.donate(donationPayment)
    }
}
