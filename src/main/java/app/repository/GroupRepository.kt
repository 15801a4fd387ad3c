/*
 * Adds a list of LiveReaction members to a group or reads a group; both calls return a
 * LiveReactionSummaryPage inside Result.
 */
package app.repository

import br.com.velrerix.common.model.Result
import live.model.LiveReaction
import live.model.LiveReactionSummaryPage

interface GroupRepository {
    suspend fun addMembers(groupId: Long, members: List<LiveReaction>): Result<LiveReactionSummaryPage>
    suspend fun getGroup(groupId: Long): Result<LiveReactionSummaryPage>
}
