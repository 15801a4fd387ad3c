/*
 * Contract for fetching one page of small groups, with optional search text, as a suspend call.
 */
package br.com.velrerix.data.data_sources.smallgroup

import br.com.velrerix.data.network.model.base.PagedListResponse
import br.com.velrerix.data.network.model.smallgroup.SmallGroupResponse

interface SmallGroupDataSource {
    suspend fun getSmallGroups(page: Int, pageSize: Int, search: String?): PagedListResponse<SmallGroupResponse>
}
