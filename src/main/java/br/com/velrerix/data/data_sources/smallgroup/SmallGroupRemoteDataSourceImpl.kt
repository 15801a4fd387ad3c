/*
 * Fetches a page of small groups from the service and unwraps the Retrofit response, returning the
 * paged body on success and throwing otherwise.
 */
package br.com.velrerix.data.data_sources.smallgroup

import br.com.velrerix.data.network.model.base.PagedListResponse
import br.com.velrerix.data.network.model.smallgroup.SmallGroupResponse
import br.com.velrerix.data.network.service.SmallGroupService
import retrofit2.HttpException

class SmallGroupRemoteDataSourceImpl(
    private val service: SmallGroupService
) : SmallGroupDataSource {
    override suspend fun getSmallGroups(
        page: Int,
        pageSize: Int,
        search: String?
    ): PagedListResponse<SmallGroupResponse> {
        val response = service.getSmallGroups(page, pageSize, search)

        if (response.isSuccessful) {
            // A 2xx reply with a null body throws NullPointerException at the non-null assertion.
            return response.body()!!
        } else {
            // Non-2xx statuses surface as HttpException, which keeps the response so callers can
            // read its code.
            throw HttpException(response)
        }
    }
}
