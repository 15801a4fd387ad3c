/*
 * Retrofit suspend lookups of groups on host-root v1 paths. A subgroup found by code gives the id
 * that the tertiary-group search is scoped to.
 */
package br.com.velrerix.data.network.service

import br.com.velrerix.data.network.model.base.PagedListResponse
import br.com.velrerix.data.network.model.subgroup.SubgroupResponse
import br.com.velrerix.data.network.model.tertiarygroup.TertiaryGroupSearchResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The church's subgroups (found by their code) and tertiary groups (searched within a subgroup).
 */
interface GroupService {

    /**
     * The answer is still a page, so the caller takes the match from its list, which may be empty.
     */
    @GET("/api/v1/subgroup/")
    suspend fun getSubgroupByCode(@Query("code") code: String): Response<PagedListResponse<SubgroupResponse>>

    /**
     * search and subgroup are always sent, since both are non-null; offset sets where the page
     * starts.
     */
    @GET("/api/v1/tertiary_group/")
    suspend fun getTertiaryGroupsSearch(
        @Query("search") query: String,
        @Query("subgroup") subgroupId: Int,
        @Query("offset") offset: Long,
    ): Response<PagedListResponse<TertiaryGroupSearchResponse>>
}
