/*
 * postFeeling creates a feeling and patchFeeling changes one by id. Both send a FeelingRequest and
 * parse a FeelingResponse, on paths from the host root.
 */
package br.com.velrerix.data.network.service

import br.com.velrerix.data.network.model.feeling.FeelingRequest
import br.com.velrerix.data.network.model.feeling.FeelingResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Feeling check-ins: a new feeling is posted, its follow-up (testimony, prayer request) patched.
 */
interface FeelingService {

    @POST("/api/v1/feeling/")
    suspend fun postFeeling(@Body body: FeelingRequest): Response<FeelingResponse>

    @PATCH("/api/v1/feeling/{id}/")
    suspend fun patchFeeling(
        @Path("id") id: Int,
        @Body body: FeelingRequest,
    ): Response<FeelingResponse>
}
