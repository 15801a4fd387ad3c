/*
 * Declares the suspend contract for remote cell data: one cell or a page of cells, a search over a
 * cell's member profiles, cell materials, and creating or deleting memberships. The two
 * postCellMembership overloads share a name and result type and differ only in request type, so
 * the compiler picks one from the argument's static type.
 */
package br.com.velrerix.data.data_sources.cell

import br.com.velrerix.data.network.model.base.PagedListResponse
import br.com.velrerix.data.network.model.cell.CellMaterialResponse
import br.com.velrerix.data.network.model.cell.CellMembershipExistentPageRequest
import br.com.velrerix.data.network.model.cell.CellMembershipNewPageRequest
import br.com.velrerix.data.network.model.cell.CellMembershipPostPageResponse
import br.com.velrerix.data.network.model.cell.CellResponse
import br.com.velrerix.data.network.model.cell.SearchMemberCellMembershipResponse

interface CellRemoteDataSource {

    suspend fun getCell(id: Int): CellResponse

    /**
     * Takes no paging or filter arguments, so which page comes back is left to the implementation.
     */
    suspend fun getCellList(): PagedListResponse<CellResponse>

    /**
     * limit and offset page the results, and search is nullable, so it can be omitted.
     */
    suspend fun getCellMemberProfiles(
        orderBy: String,
        fields: String,
        search: String?,
        limit: Long,
        offset: Long,
        cellId: Int,
    ): PagedListResponse<SearchMemberCellMembershipResponse>

    /**
     * queryParams carries extra filter pairs alongside the explicit offset.
     */
    suspend fun getCellMaterialList(
        cellId: Long,
        queryParams: Map<String, String>,
        offset: Long
    ): PagedListResponse<CellMaterialResponse>

    /**
     * A material is fetched by a String id, while the list is keyed by a Long cellId.
     */
    suspend fun getCellMaterial(id: String): CellMaterialResponse

    suspend fun postCellMembership(request: CellMembershipNewPageRequest): CellMembershipPostPageResponse

    suspend fun postCellMembership(request: CellMembershipExistentPageRequest): CellMembershipPostPageResponse

    /**
     * Unit? lets an implementation return a missing body without treating it as an error.
     */
    suspend fun deleteCellMembership(id: Int): Unit?

}
