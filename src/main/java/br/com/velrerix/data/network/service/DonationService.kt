package br.com.velrerix.data.network.service

import br.com.velrerix.data.network.model.donation.DonationRequest
import br.com.velrerix.data.network.model.donation.DonationResponse
import br.com.velrerix.data.network.model.donation.DonationTypeResponse
import br.com.velrerix.models.BaseListResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/** The donation API: the donation types of the church and sending a donation. */
interface DonationService {

    @GET("api/v1/donation_type/")
    suspend fun getDonationTypes(): Response<BaseListResponse<DonationTypeResponse>>

    @POST("api/v1/donation/")
    suspend fun sendDonation(@Body request: DonationRequest): Response<DonationResponse>
}
