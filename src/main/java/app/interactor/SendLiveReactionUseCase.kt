/*
 * Sends a list of live reactions for an id by forwarding both to GroupRepository.addMembers and
 * returning its summary page Result unchanged.
 */
package app.interactor

import br.com.velrerix.common.model.Result
import live.model.LiveReaction
import live.model.LiveReactionSummaryPage
import app.repository.GroupRepository

class SendLiveReactionUseCase(
    val liveReactionRepository: GroupRepository
) {

    suspend fun sendLiveReaction(
        id: Long,
        members: List<LiveReaction>
    ): Result<LiveReactionSummaryPage> {
        return liveReactionRepository.addMembers(id, members)
    }
}
