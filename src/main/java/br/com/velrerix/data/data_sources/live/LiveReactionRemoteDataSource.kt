package br.com.velrerix.data.data_sources.live

import br.com.velrerix.data.network.model.live.LiveReactionPageRequest
import br.com.velrerix.data.network.model.live.LiveReactionSummaryPageResponse

/**
 * Each call is addressed by the live's id; a failed call throws, so a result is always there.
 */
interface LiveReactionRemoteDataSource {
    suspend fun getLiveReactions(id: Long): LiveReactionSummaryPageResponse

    suspend fun postLiveReactions(
        id: Long, request: LiveReactionPageRequest
    ): LiveReactionSummaryPageResponse
}
