/*
 * Fetches live transmissions a page at a time, with a nullable PageMeta, and fetches the live
 * home.
 */
package app.repository

import app.paging.PageMeta
import app.paging.PagedList
import br.com.velrerix.common.model.Result
import live.model.LiveHome
import live.model.LiveTransmission

interface LiveHomeRepository {
    suspend fun getLives(pageMeta: PageMeta?): Result<PagedList<LiveTransmission>>
    suspend fun getLiveHome(): Result<LiveHome>
}
