/*
 * Runs one page of a content search for the session's current subgroup, delegating the fetch and
 * its result wrapping to the repository.
 */
package search.usecase

import analytics.SessionManager
import app.paging.PageMeta
import app.paging.PagedList
import app.paging.endOffset
import app.repository.ContentRepository
import br.com.velrerix.common.model.Result
import search2.TertiaryGroup2 as TertiaryGroup

class SearchUseCase(private val repository: ContentRepository) {

    suspend fun search(query: String, nextPage: PageMeta?): Result<PagedList<TertiaryGroup>> {
        return repository.getContents(
            term = query,
            subGroupId = SessionManager.getInstance().getSubGroup().id.toInt(),
            endOffset = nextPage?.endOffset ?: 0
        )
    }
}
