/*
 * Submits a donation payment by delegating to the repository's donate call, returning its Result
 * as it comes back.
 */
package domain.usecase

import app.donation.Donation
import app.donation.DonationPayment
import app.repository.DonationRepository
import br.com.velrerix.common.model.Result

class DonationSubmitUseCase(private val repository: DonationRepository) {
    suspend fun execute(donationPayment: DonationPayment): Result<Donation> {
        return repository.donate(donationPayment)
    }
}
