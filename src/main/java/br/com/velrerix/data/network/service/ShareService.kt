/*
 * Suspend twin of VelreRixApi.postShare: same path and models, but the call runs in a coroutine
 * and returns the Response directly.
 */
package br.com.velrerix.data.network.service

import br.com.velrerix.data.network.model.share.ShareContentRequest
import br.com.velrerix.data.network.model.share.ShareContentResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Share links: the server records the share and answers with the link to send.
 */
interface ShareService {

    @POST("/api/v1/share/")
    suspend fun postShare(@Body body: ShareContentRequest): Response<ShareContentResponse>
}
