/*
 * Fetches donation options and submits donations through DonationService, converting between
 * network DTOs and domain models with the injected mappers. Both network paths run inside
 * safeApiCall and throw HttpException when the status is not 2xx or the body is missing, which
 * leaves the failure path to safeApiCall.
 */
package br.com.velrerix.data.repository

import app.donation.Donation
import app.donation.DonationPayment
import app.mapper2.ListMapper
import app.mapper2.Mapper
import app.repository.DonationRepository
import br.com.velrerix.common.model.Result
import br.com.velrerix.data.network.model.donation.DonationRequest
import br.com.velrerix.data.network.model.donation.DonationResponse
import br.com.velrerix.data.network.model.donation.DonationTypeResponse
import br.com.velrerix.data.network.service.DonationService
import br.com.velrerix.data.network.util.safeApiCall
import br.com.velrerix.domain.model.donation.DonationType
import retrofit2.HttpException

class DonationRepositoryImpl(
    private val donationService: DonationService,
    private val donationTypeMapper: ListMapper<DonationTypeResponse, DonationType>,
    private val donationRequestMapper: Mapper<DonationPayment, DonationRequest>,
    private val donationMapper: Mapper<DonationResponse, Donation>
) : DonationRepository {

    override suspend fun getDonationOptions(): Result<List<DonationType>> {
        return safeApiCall { getDonationTypes() }
    }

    private suspend fun getDonationTypes(): Result<List<DonationType>> {
        val response = donationService.getDonationTypes()
        val donationResponse = response.body()

        // A null objects list is mapped as an empty list, so a successful reply without options
        // yields Success of an empty list rather than an error.
        return if (!response.isSuccessful || donationResponse == null) throw HttpException(response)
        else Result.Success(donationTypeMapper.map(donationResponse.objects.orEmpty()))
    }

    override suspend fun donate(donationPayment: DonationPayment): Result<Donation> {
        // The request is mapped before safeApiCall runs, so an exception thrown by
        // donationRequestMapper happens outside that wrapper.
        val donationRequest = donationRequestMapper.map(donationPayment)
        return safeApiCall {
            val response = donationService.sendDonation(donationRequest)
            val donationResponse = response.body()

            if (!response.isSuccessful || donationResponse == null) throw HttpException(response)
            else Result.Success(donationMapper.map(donationResponse))
        }
    }
}
