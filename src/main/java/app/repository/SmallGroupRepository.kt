/*
 * Streams pages of small groups; page and limit are required, while smallGroupContentOf may be
 * null.
 */
package app.repository

import app.paging.PagedList
import br.com.velrerix.domain.model.smallgroup.SmallGroup
import br.com.velrerix.domain.model.smallgroup.SmallGroupContentOf
import kotlinx.coroutines.flow.Flow

interface SmallGroupRepository {
    fun getSmallGroupContents(
        page: Int,
        limit: Int,
        smallGroupContentOf: SmallGroupContentOf?
    ): Flow<PagedList<SmallGroup>>
}
