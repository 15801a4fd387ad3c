/*
 * Retrofit suspend calls for donations. Their paths have no leading slash, so Retrofit resolves
 * them against the base URL's path, unlike the slash-prefixed services.
 */
package br.com.velrerix.data.network.service

import br.com.velrerix.data.network.model.donation.DonationRequest
import br.com.velrerix.data.network.model.donation.DonationResponse
import br.com.velrerix.data.network.model.donation.DonationTypeResponse
import br.com.velrerix.models.BaseListResponse
import br.com.velrerix.models.report.ReportDonation
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/** The donation API: the donation types of the church, sending a donation and the user's donations. */
interface DonationService {

    /**
     * Every donation type in the list wrapper, with no paging parameters sent.
     */
    @GET("api/v1/donation_type/")
    suspend fun getDonationTypes(): Response<BaseListResponse<DonationTypeResponse>>

    /**
     * Posts one donation and parses the server's answer as DonationResponse.
     */
    @POST("api/v1/donation/")
    suspend fun sendDonation(@Body request: DonationRequest): Response<DonationResponse>

    /** The logged-in user's donations (by the request's Authorization), for the donation report. */
    @GET("api/v1/donation/")
    suspend fun getDonations(): Response<BaseListResponse<ReportDonation>>
}
