/*
 * Posts and reads live reactions for a transmission through LiveReactionRemoteDataSource. Outgoing
 * domain reactions are mapped into request models. Each response is mapped into a
 * LiveReactionSummaryPage. Both operations run inside safeApiCall and return that page as
 * Result.Success.
 */
package br.com.velrerix.data.repository

import br.com.velrerix.common.model.Result
import br.com.velrerix.data.data_sources.live.LiveReactionRemoteDataSource
import br.com.velrerix.data.network.model.live.LiveReactionPageRequest
import br.com.velrerix.data.network.model.live.LiveReactionRequest
import br.com.velrerix.data.network.model.live.LiveReactionSummaryPageResponse
import br.com.velrerix.data.network.util.safeApiCall
import live.model.LiveReaction
import live.model.LiveReactionSummaryPage
import app.mapper2.ListMapper
import app.mapper2.Mapper
import app.repository.GroupRepository

class LiveReactionRepositoryImpl(
    private val liveReactionRemoteDataSource: LiveReactionRemoteDataSource,
    private val liveReactionSummaryPageMapper: Mapper<LiveReactionSummaryPageResponse, LiveReactionSummaryPage>,
    private val liveReactionMapper: ListMapper<LiveReaction, LiveReactionRequest>
) : GroupRepository {

    override suspend fun addMembers(
        transmissionId: Long,
        list: List<LiveReaction>
    ): Result<LiveReactionSummaryPage> = safeApiCall {
        // The whole list is mapped in one call and wrapped in a single page request, so one post
        // carries every reaction passed in.
        val request = LiveReactionPageRequest(liveReactionMapper.map(list))
        val response = liveReactionRemoteDataSource.postLiveReactions(transmissionId, request)

        // No status check happens here, because the data source hands back the response model
        // itself. The same summary mapper serves this call and getGroup.
        Result.Success(liveReactionSummaryPageMapper.map(response))
    }

    override suspend fun getGroup(transmissionId: Long): Result<LiveReactionSummaryPage> =
        safeApiCall {
            val response = liveReactionRemoteDataSource.getLiveReactions(transmissionId)

            // Reading uses only the transmission id, and its result has the same shape as the one
            // returned after posting.
            Result.Success(liveReactionSummaryPageMapper.map(response))
        }
}
