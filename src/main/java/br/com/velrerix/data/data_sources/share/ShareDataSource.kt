/*
 * Contract for sending a share request and getting back the parsed reply as a suspend call.
 */
package br.com.velrerix.data.data_sources.share

import br.com.velrerix.data.network.model.share.ShareContentRequest
import br.com.velrerix.data.network.model.share.ShareContentResponse

interface ShareDataSource {
    suspend fun postShare(request: ShareContentRequest): ShareContentResponse
}
