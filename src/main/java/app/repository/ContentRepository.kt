package app.repository

import app.paging.PagedList
import br.com.velrerix.common.model.Result
import content.TertiaryGroup2

interface ContentRepository {
    /**
     * Needs type, featuredId and sectionId.
     */
    suspend fun getContents(type: String, featuredId: Int, sectionId: Long): Result<PagedList<TertiaryGroup2>>
}
