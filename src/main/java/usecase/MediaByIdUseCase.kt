/*
 * Forwards a paged lookup for one id, with an optional quizzId, to the repository.
 */
package usecase

import app.paging.PagedList
import app.dallatix.Dallatix
import app.repository.DallatixRepository
import kotlinx.coroutines.flow.Flow

class MediaByIdUseCase(
    private val repository: DallatixRepository,
) {
    fun getMediaById(
        offset: Int,
        limit: Int,
        id: Int,
        quizzId: Int?,
    ): Flow<PagedList<Dallatix>> {
        // Arguments keep the order received, offset before limit.
        return repository.observePreachesByPage(offset, limit, id, quizzId)
    }
}
