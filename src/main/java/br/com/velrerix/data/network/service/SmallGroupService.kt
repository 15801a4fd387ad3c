/*
 * Suspend call for small groups, paged by page number and page size rather than by offset.
 */
package br.com.velrerix.data.network.service

import br.com.velrerix.data.network.model.base.PagedListResponse
import br.com.velrerix.data.network.model.smallgroup.SmallGroupResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Same path as VelreRixApi.getAvailableSmallGroups, but paged and searchable.
 */
interface SmallGroupService {

    /**
     * A null search lists every small group.
     */
    @GET("/api/v1/small_group/")
    suspend fun getSmallGroups(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("search") search: String?,
    ): Response<PagedListResponse<SmallGroupResponse>>
}
