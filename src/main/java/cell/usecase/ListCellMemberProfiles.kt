/*
 * Searches a cell's member profiles page by page, asking the repository for four profile fields,
 * sorted by the -created_at ordering.
 */
package cell.usecase

import app.paging.PagedList
import br.com.velrerix.common.model.Result
import br.com.velrerix.domain.repository.CellManagementRepository
import cell.SearchMemberCellMembership

class ListCellMemberProfiles(private val cellManagementRepository: CellManagementRepository) {

    /**
     * search may be null and is forwarded as is. cellId is narrowed with toInt and limit is
     * widened to Long, while offset passes through unchanged.
     */
    suspend fun listCellMemberProfiles(
        search: String?,
        cellId: Long,
        offset: Long,
        limit: Int
    ): Result<PagedList<SearchMemberCellMembership>> =
        cellManagementRepository.getCellMemberProfiles(
            ordering = "-created_at",
            fields = "full_name,photo,email,cellphone",
            search = search,
            cellId = cellId.toInt(),
            offset = offset,
            limit = limit.toLong()
        )
}
