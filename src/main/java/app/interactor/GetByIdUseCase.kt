/*
 * Fetches the summary page for an id by delegating to GroupRepository.getGroup and returning its
 * Result unchanged.
 */
package app.interactor

import br.com.velrerix.common.model.Result
import live.model.LiveReactionSummaryPage
import app.repository.GroupRepository

class GetByIdUseCase(
    val repository: GroupRepository
) {

    suspend fun execute(params: Long): Result<LiveReactionSummaryPage> {
        return repository.getGroup(params)
    }
}
