package br.com.velrerix.data.repository

import br.com.velrerix.common.model.Result
import br.com.velrerix.data.network.model.tertiarygroup.TertiaryGroupSearchResponse
import br.com.velrerix.data.network.service.GroupService
import br.com.velrerix.data.network.util.safeApiCall
import app.paging.PagedList
import paging.PagedListMapper
import repository.TertiaryGroupRepository
import tertiarygroup.TertiaryGroup

class TertiaryGroupRepositoryImpl internal constructor(
    private val groupService: GroupService,
    private val mapperTertiaryGroupSearchPaged: PagedListMapper<TertiaryGroupSearchResponse, TertiaryGroup>
) : TertiaryGroupRepository {

    /**
     * The repository never throws for a missing body; the caller always receives a Result.
     */
    override suspend fun retrieveTertiaryGroupsBy(query: String, subgroupId: Int, offset: Long): Result<PagedList<TertiaryGroup>> =
        safeApiCall {
            val result = groupService.getTertiaryGroupsSearch(query = query, subgroupId = subgroupId, offset = offset)

            // A successful status with an empty body is reported as a generic error rather than
            // mapped, so the non-null assertion below cannot fail.
            if (result.isSuccessful && result.body() != null) {
                return@safeApiCall Result.Success(mapperTertiaryGroupSearchPaged.map(result.body()!!))
            } else {
                return@safeApiCall Result.Error(type = Result.Error.Type.GENERIC)
            }
        }
}
