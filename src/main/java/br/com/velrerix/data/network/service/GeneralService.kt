/*
 * Retrofit suspend calls that mix slash-prefixed v1 paths, resolved from the host root, with
 * relative v2 paths, resolved against the base URL's path. Each call returns the raw Response. The
 * live calls go from getLiveHome to paged transmissions, and then to each transmission's reactions
 * by its Long id.
 */
package br.com.velrerix.data.network.service

import br.com.velrerix.data.network.model.acceptjesus.AcceptJesusRequest
import br.com.velrerix.data.network.model.acceptjesus.AcceptJesusResponse
import br.com.velrerix.data.network.model.base.PagedListResponse
import br.com.velrerix.data.network.model.home.HomeResponse
import br.com.velrerix.data.network.model.institutionalpage.InstitutionalPageGroupMenu
import br.com.velrerix.data.network.model.live.LiveHomeResponse
import br.com.velrerix.data.network.model.live.LiveReactionPageRequest
import br.com.velrerix.data.network.model.live.LiveReactionSummaryPageResponse
import br.com.velrerix.data.network.model.live.LiveTransmissionResponse
import br.com.velrerix.data.network.model.requestprayer.RequestPrayerRequest
import br.com.velrerix.models.BaseListResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * General content of the church's app: institutional menu pages, the live calls (channels,
 * transmissions, reactions), the conversion form, prayer requests and the home feed.
 */
interface GeneralService {

    /**
     * Same endpoint and model as VelreRixApi.getPages, here as a suspend call.
     */
    @GET("/api/v1/menu_pages/")
    suspend fun getMenuPages(): Response<BaseListResponse<InstitutionalPageGroupMenu>>


    /**
     * The live home's data in one call, with no parameters.
     */
    @GET("api/v2/live/home/")
    suspend fun getLiveHome(): Response<LiveHomeResponse>

    /** Transmissions from the given offset on; the page's meta says where the next one starts. */
    @GET("api/v2/live/transmission/")
    suspend fun getTransmissions(
        @Query("offset") offset: Long,
    ): Response<PagedListResponse<LiveTransmissionResponse>>

    /**
     * The reaction summary of one transmission; postLiveReactions answers with the same model, so
     * either call can refresh the shown counts.
     */
    @GET("api/v2/live/transmission/{id}/reactions/")
    suspend fun getLiveReactions(
        @Path("id") id: Long,
    ): Response<LiveReactionSummaryPageResponse>

    /**
     * Posts reactions to the transmission and reads back the updated summary.
     */
    @POST("api/v2/live/transmission/{id}/reactions/")
    suspend fun postLiveReactions(
        @Path("id") id: Long,
        @Body request: LiveReactionPageRequest,
    ): Response<LiveReactionSummaryPageResponse>

    /**
     * Sends the form and parses the server's answer as AcceptJesusResponse.
     */
    @POST("api/v2/accept_jesus/")
    suspend fun sendAcceptJesus(
        @Body request: AcceptJesusRequest,
    ): Response<AcceptJesusResponse>

    /**
     * The answer body is dropped; only the Response status shows whether the request was taken.
     */
    @POST("api/v2/request_prayer/")
    suspend fun sendRequestPrayer(
        @Body request: RequestPrayerRequest,
    ): Response<Unit>

    /**
     * The home feed of the given type ("starter" or "pro"); for the pro home [id] carries how many
     * of the latest sermons to send, the starter home sends none.
     */
    @GET("api/v2/home/{home_type}/")
    suspend fun getHome(
        @Path("home_type") homeType: String,
        @Query("id") id: Int?,
    ): Response<HomeResponse>
}
