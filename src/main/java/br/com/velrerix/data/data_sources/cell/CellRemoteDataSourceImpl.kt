/*
 * Implements CellRemoteDataSource by forwarding each call to CellService and unwrapping the
 * Retrofit Response. Every method throws HttpException when the status is not successful. On
 * success, getCell, getCellMemberProfiles and both postCellMembership overloads take the body with
 * !!. getCellList, getCellMaterialList and getCellMaterial first throw HttpException on a null
 * body. deleteCellMembership returns the body as it is, which may be null.
 */
package br.com.velrerix.data.data_sources.cell

import br.com.velrerix.data.network.model.base.PagedListResponse
import br.com.velrerix.data.network.model.cell.CellMaterialResponse
import br.com.velrerix.data.network.model.cell.CellMembershipExistentPageRequest
import br.com.velrerix.data.network.model.cell.CellMembershipNewPageRequest
import br.com.velrerix.data.network.model.cell.CellMembershipPostPageResponse
import br.com.velrerix.data.network.model.cell.CellResponse
import br.com.velrerix.data.network.model.cell.SearchMemberCellMembershipResponse
import br.com.velrerix.data.network.service.CellService
import retrofit2.HttpException

/**
 * cellService is the only dependency, and no state is kept between calls.
 */
class CellRemoteDataSourceImpl(
    private val cellService: CellService,
) : CellRemoteDataSource {

    override suspend fun getCell(id: Int): CellResponse {
        val response = cellService.getCell(id)

        // HttpException wraps the whole response, so a caller can read the status code and error
        // body from it.
        if (!response.isSuccessful) throw HttpException(response)

        // If a successful response has no body, !! throws NullPointerException rather than
        // HttpException.
        return response.body()!!
    }

    override suspend fun getCellList(): PagedListResponse<CellResponse> {
        val response = cellService.getCellList()

        if (!response.isSuccessful) throw HttpException(response)
        // Turns a successful but empty body into HttpException, so callers see one exception type
        // for both failures.
        if (response.body() == null) throw HttpException(response)

        return response.body()!!
    }

    override suspend fun getCellMemberProfiles(
        orderBy: String,
        fields: String,
        search: String?,
        limit: Long,
        offset: Long,
        cellId: Int
    ): PagedListResponse<SearchMemberCellMembershipResponse> {
        // Arguments are reordered here: cellId goes first to the service, though it comes last in
        // this method's signature, and a null search is passed through unchanged.
        val response = cellService.getCellMemberProfiles(
            cellId,
            orderBy,
            fields,
            search,
            limit,
            offset
        )

        if (!response.isSuccessful) throw HttpException(response)

        return response.body()!!
    }

    override suspend fun getCellMaterialList(
        cellId: Long,
        queryParams: Map<String, String>,
        offset: Long
    ): PagedListResponse<CellMaterialResponse> {
        // queryParams and offset are forwarded as given, with no merging or validation.
        val response = cellService.getCellMaterialList(cellId, queryParams, offset)

        if (!response.isSuccessful) throw HttpException(response)
        // The same null-body guard as getCellList, so the !! below only runs on a non-null body.
        if (response.body() == null) throw HttpException(response)

        return response.body()!!
    }

    override suspend fun getCellMaterial(id: String): CellMaterialResponse {
        val response = cellService.getCellMaterial(id)

        if (!response.isSuccessful) throw HttpException(response)
        if (response.body() == null) throw HttpException(response)

        return response.body()!!
    }

    override suspend fun postCellMembership(request: CellMembershipNewPageRequest): CellMembershipPostPageResponse {
        val response = cellService.postCellMembership(request)

        if (!response.isSuccessful) throw HttpException(response)

        return response.body()!!
    }

    /**
     * Same flow as the other overload, but a different CellService method is chosen from the
     * request type.
     */
    override suspend fun postCellMembership(request: CellMembershipExistentPageRequest): CellMembershipPostPageResponse {
        val response = cellService.postCellMembership(request)

        if (!response.isSuccessful) throw HttpException(response)

        return response.body()!!
    }

    /**
     * Only a non-success status throws, so a null result means the delete succeeded with no
     * content.
     */
    override suspend fun deleteCellMembership(id: Int): Unit? {
        val response = cellService.deleteCellMembership(id)

        if (!response.isSuccessful) throw HttpException(response)

        // An empty body is a valid result here
        return response.body()
    }

}
