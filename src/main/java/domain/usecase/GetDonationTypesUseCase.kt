/*
 * Fetches the donation options from the repository and returns its Result list of donation types
 * unchanged.
 */
package domain.usecase

import app.repository.DonationRepository
import br.com.velrerix.common.model.Result
import br.com.velrerix.domain.model.donation.DonationType

class GetDonationTypesUseCase(private val repository: DonationRepository) {
    suspend fun execute(): Result<List<DonationType>> {
        return repository.getDonationOptions()
    }
}
