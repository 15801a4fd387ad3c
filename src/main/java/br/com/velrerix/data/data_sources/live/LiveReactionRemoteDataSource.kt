package br.com.velrerix.data.data_sources.live

import br.com.velrerix.data.network.model.live.LiveReactionPageRequest
import br.com.velrerix.data.network.model.live.LiveReactionSummaryPageResponse

/**
 * Each call is addressed by the live's id; results may be declared null here.
 */
interface LiveReactionRemoteDataSource {
    suspend fun getLiveReactions(id: Long): LiveReactionSummaryPageResponse?

    suspend fun postLiveReactions(
        id: Long, request: LiveReactionPageRequest
    ): LiveReactionSummaryPageResponse?
}
