/*
 * Fetches donation options and submits a payment; both are suspend calls whose outcomes are
 * wrapped in Result.
 */
package app.repository

import app.donation.Donation
import app.donation.DonationPayment
import br.com.velrerix.common.model.Result
import br.com.velrerix.domain.model.donation.DonationType

interface DonationRepository {
    suspend fun getDonationOptions(): Result<List<DonationType>>
    suspend fun donate(donationPayment: DonationPayment): Result<Donation>
}
