/*
 * Fetches one page of tertiary groups for a search term within a subgroup from the group service.
 * The call is wrapped in safeApiCall, and the response body is turned into a paged list.
 */
package br.com.velrerix.data.repository

import br.com.velrerix.common.model.Result
import br.com.velrerix.data.network.model.tertiarygroup.TertiaryGroupSearchResponse
import br.com.velrerix.data.network.service.GroupService
import br.com.velrerix.data.network.util.safeApiCall
import app.paging.PagedList
import paging.PagedListMapper
import app.repository.ContentRepository as TertiaryGroupRepository
import search2.TertiaryGroup2 as TertiaryGroup

class TertiaryGroupRepositoryImpl internal constructor(
    private val generalService: GroupService,
    private val pagedListMapper: PagedListMapper<TertiaryGroupSearchResponse, TertiaryGroup>
) : TertiaryGroupRepository {

    override suspend fun getContents(term: String, subGroupId: Int, endOffset: Long): Result<PagedList<TertiaryGroup>> =
        safeApiCall {
            val result = generalService.getTertiaryGroupsSearch(query = term, subgroupId = subGroupId, offset = endOffset)

            // A successful status without a body is reported like a failed one, as a GENERIC
            // error, so the mapper only ever receives a non-null body.
            if (result.isSuccessful && result.body() != null) {
                return@safeApiCall Result.Success(pagedListMapper.map(result.body()!!))
            } else {
                return@safeApiCall Result.Error(type = Result.Error.Type.GENERIC)
            }
        }
}
