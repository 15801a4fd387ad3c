/*
 * Loads a page of live transmissions by forwarding the optional PageMeta, null included, to
 * LiveHomeRepository.getLives.
 */
package app.interactor

import br.com.velrerix.common.model.Result
import live.model.LiveTransmission
import app.paging.PageMeta
import app.paging.PagedList
import app.repository.LiveHomeRepository

class SearchUseCase(
    val repository: LiveHomeRepository
) {

    suspend fun search(meta: PageMeta?): Result<PagedList<LiveTransmission>> {
        return repository.getLives(meta)
    }

}
