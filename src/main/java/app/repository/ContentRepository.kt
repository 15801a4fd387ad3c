package app.repository

import app.paging.PagedList
import br.com.velrerix.common.model.Result
import search2.TertiaryGroup2

interface ContentRepository {
    /**
     * Tertiary groups of the sub-group whose name matches the term, from the given offset.
     */
    suspend fun getContents(term: String, subGroupId: Int, endOffset: Long): Result<PagedList<TertiaryGroup2>>
}
