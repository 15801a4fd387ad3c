/*
 * Passes the page, page size and optional content filter straight to
 * SmallGroupRepository.getSmallGroupContents and returns its Flow unchanged, adding no logic of
 * its own.
 */
package smallgroup

import app.paging.PagedList
import app.repository.SmallGroupRepository
import br.com.velrerix.domain.model.smallgroup.SmallGroup
import br.com.velrerix.domain.model.smallgroup.SmallGroupContentOf
import kotlinx.coroutines.flow.Flow

/**
 * Lists small groups, optionally only those holding contentOf.
 */
class ListSmallGroupsUseCase(private val smallGroupsRepository: SmallGroupRepository) {
    fun execute(page: Int, limit: Int, contentOf: SmallGroupContentOf?): Flow<PagedList<SmallGroup>> =
        smallGroupsRepository.getSmallGroupContents(page, limit, contentOf)
}
