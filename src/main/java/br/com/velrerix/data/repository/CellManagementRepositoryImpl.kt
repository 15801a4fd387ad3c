/*
 * Implements the cell management repository over two remote data sources, one for cells and one
 * for cell meetings, and converts between network models and domain entities through injected
 * mappers. Each operation runs its remote call inside safeApiCall and returns the mapped entity as
 * Result.Success. Request mappers for writes run before that wrapper. Membership posts rebuild the
 * returned cell and pick the affected member from its participants or visitors. The meeting list
 * checks that the filters required by the chosen meeting type are present before calling out. The
 * class keeps no mutable state of its own beyond its injected collaborators.
 */
package br.com.velrerix.data.repository

import br.com.velrerix.common.model.Result
import br.com.velrerix.data.data_sources.cell.CellMeetingDataSource
import br.com.velrerix.data.data_sources.cell.CellRemoteDataSource
import br.com.velrerix.data.network.model.cell.CellMaterialResponse
import br.com.velrerix.data.network.model.cell.CellMeetingCanceledRequest
import br.com.velrerix.data.network.model.cell.CellMeetingReportedRequest
import br.com.velrerix.data.network.model.cell.CellMeetingResponse
import br.com.velrerix.data.network.model.cell.CellMembershipExistentPageRequest
import br.com.velrerix.data.network.model.cell.CellMembershipNewPageRequest
import br.com.velrerix.data.network.model.cell.CellMembershipRequest
import br.com.velrerix.data.network.model.cell.CellResponse
import br.com.velrerix.data.network.model.cell.SearchMemberCellMembershipResponse
import br.com.velrerix.data.network.util.safeApiCall
import br.com.velrerix.domain.model.cell.CellMember
import br.com.velrerix.domain.repository.CellManagementRepository
import br.com.velrerix.domain.repository.CellManagementRepository.MaterialType
import br.com.velrerix.domain.repository.CellManagementRepository.MeetingType
import app.mapper2.ListMapper
import app.mapper2.Mapper
import app.paging.PagedList
import paging.PagedListMapper
import util.datetime.DateValue
import cell.Cell
import cell.CellMaterial
import cell.CellMeeting
import cell.CellMeetingCanceled
import cell.CellMeetingReported
import cell.CellMembership
import cell.SearchMemberCellMembership

/**
 * Every collaborator arrives through the constructor. Paged responses go through PagedListMapper,
 * while single responses use Mapper and whole lists use ListMapper.
 */
class CellManagementRepositoryImpl(
    private val cellRemoteDataSource: CellRemoteDataSource,
    private val cellMeetingRemoteDataSource: CellMeetingDataSource,
    private val cellResponseToEntityMapper: Mapper<CellResponse, Cell>,
    private val cellResponseListToEntityMapper: ListMapper<CellResponse, Cell>,
    private val cellMeetingResponseToEntityMapper: Mapper<CellMeetingResponse, CellMeeting>,
    private val cellMeetingPagedListResponseToEntityMapper: PagedListMapper<CellMeetingResponse, CellMeeting>,
    private val cellMaterialResponseToEntityMapper: Mapper<CellMaterialResponse, CellMaterial>,
    private val cellMaterialPagedListResponseToEntityMapper: PagedListMapper<CellMaterialResponse, CellMaterial>,
    private val cellMeetingCanceledEntityToRequestMapper: Mapper<CellMeetingCanceled, CellMeetingCanceledRequest>,
    private val cellMeetingReportedEntityToRequestMapper: Mapper<CellMeetingReported, CellMeetingReportedRequest>,
    private val cellMembershipToCellMembershipRequestMapper: Mapper<CellMembership, CellMembershipRequest>,
    private val searchMemberCellMembershipPagedListResponseToEntity:
    PagedListMapper<SearchMemberCellMembershipResponse, SearchMemberCellMembership>,
) : CellManagementRepository {
    override suspend fun getCell(id: Int): Result<Cell> = safeApiCall {
        val cell = cellRemoteDataSource.getCell(id).let { cellResponseToEntityMapper.map(it) }
        Result.Success(cell)
    }

    override suspend fun getCellList(): Result<List<Cell>> = safeApiCall {
        val cells = cellRemoteDataSource.getCellList().let {
            // A null objects field is mapped as an empty list, so a response with no cells yields
            // Result.Success of an empty list rather than a failure.
            cellResponseListToEntityMapper.map(it.objects.orEmpty())
        }
        Result.Success(cells)
    }

    override suspend fun getCellMeeting(cellMeetingId: Int): Result<CellMeeting> = safeApiCall {
        Result.Success(
            cellMeetingResponseToEntityMapper.map(
                cellMeetingRemoteDataSource.getCellMeeting(cellMeetingId = cellMeetingId)
            )
        )
    }

    override suspend fun getCellMaterial(
        uri: String,
    ): Result<CellMaterial> = safeApiCall {
        val material = cellRemoteDataSource.getCellMaterial(uri).let {
            cellMaterialResponseToEntityMapper.map(it)
        }.apply {
            // The single material fetched by URI is always flagged as current on the mapped
            // entity, whatever the response held; apply returns that same entity for the Result.
            isCurrent = true
        }

        Result.Success(material)
    }

    override suspend fun getCellMaterialList(
        cellId: Long,
        currentDate: DateValue,
        offset: Long,
        materialType: MaterialType,
    ): Result<PagedList<CellMaterial>> = safeApiCall {
        // The date is sent as year-month-day text and becomes the value of the single query
        // parameter built below.
        val date = currentDate.format("yyyy-MM-dd")
        // The material type only chooses the query key. For example, NEXT with the formatted date
        // gives a map with one entry, next_pub to that date, and PREVIOUS uses previous_pub
        // instead.
        val queryParam = when (materialType) {
            MaterialType.PREVIOUS -> queryPreviousPub to date
            MaterialType.NEXT -> queryNextPub to date
        }
        val pagedList = cellRemoteDataSource.getCellMaterialList(
            cellId = cellId,
            queryParams = mapOf(queryParam),
            offset = offset,
        ).let {
            cellMaterialPagedListResponseToEntityMapper.map(it)
        }

        Result.Success(pagedList)
    }

    override suspend fun getCellMemberProfiles(
        orderBy: String,
        fields: String,
        search: String?,
        limit: Long,
        offset: Long,
        cellId: Int,
    ): Result<PagedList<SearchMemberCellMembership>> = safeApiCall {
        // Every argument is passed through unchanged; a null search is handed to the data source
        // as is, and the paged response is mapped to member search entities.
        val pagedList = cellRemoteDataSource.getCellMemberProfiles(
            orderBy = orderBy,
            fields = fields,
            search = search,
            limit = limit,
            offset = offset,
            cellId = cellId,
        ).let {
            searchMemberCellMembershipPagedListResponseToEntity.map(it)
        }

        Result.Success(pagedList)
    }

    override suspend fun postMeetingMembership(
        cellUri: String,
        userUri: String,
        membership: CellMembership
    ): Result<CellMember> {
        // The entity-to-request mapping happens before and outside safeApiCall. Only the remote
        // call and response handling below run inside it.
        val membershipRequest = cellMembershipToCellMembershipRequestMapper.map(membership)
        // This overload creates a new membership: it sends the cell, the user and the mapped
        // membership body.
        val newMember = CellMembershipNewPageRequest(
            cell = cellUri,
            user = userUri,
            membership = membershipRequest,
        )

        return safeApiCall {
            val member = cellRemoteDataSource.postCellMembership(
                request = newMember
            ).let { response ->
                val cell = cellResponseToEntityMapper.map(response.cell)
                // The response status decides which member list of the returned cell to search.
                // Exactly "participant" selects participants, and any other status, including an
                // unexpected one, selects visitors.
                val members = if (response.status == "participant") {
                    cell.participants
                } else {
                    cell.visitors
                }

                // The member is found by matching its membership URI to the resource URI of the
                // created membership; the first match wins.
                members.firstOrNull { member ->
                    member.membershipUri == response.resourceUri
                }
            }

            // When no member in the chosen list matches, the call returns a GENERIC error instead
            // of a success.
            member?.let { Result.Success(it) } ?: Result.Error(Result.Error.Type.GENERIC)
        }
    }

    override suspend fun postMeetingMembership(
        cellUri: String,
        resourceUri: String,
        userUri: String
    ): Result<CellMember> {
        // This overload links an existing membership by its URI rather than sending a new
        // membership body; the response is handled the same way as in the first overload.
        val existingMember = CellMembershipExistentPageRequest(
            cell = cellUri,
            user = userUri,
            membershipUri = resourceUri,
        )

        return safeApiCall {
            val member = cellRemoteDataSource.postCellMembership(
                request = existingMember
            ).let {
                val cell = cellResponseToEntityMapper.map(it.cell)
                // Same rule as the other overload: only the exact status "participant" searches
                // participants, otherwise visitors are searched.
                val members = if (it.status == "participant") {
                    cell.participants
                } else {
                    cell.visitors
                }

                members.firstOrNull { member ->
                    member.membershipUri == it.resourceUri
                }
            }

            member?.let { Result.Success(it) } ?: Result.Error(Result.Error.Type.GENERIC)
        }
    }

    override suspend fun patchMeetingCancel(
        cellMeetingId: Int,
        cellMeetingCanceled: CellMeetingCanceled,
    ): Result<Unit> {
        // The cancellation entity is mapped to its request before entering safeApiCall.
        val cellMeetingRequest = cellMeetingCanceledEntityToRequestMapper.map(
            cellMeetingCanceled
        )

        return safeApiCall {
            // The cancel response is not read; success is reported as Unit once the call returns.
            cellMeetingRemoteDataSource.cancelCellMeeting(
                cellMeetingId = cellMeetingId,
                cellMeetingCanceled = cellMeetingRequest
            )

            Result.Success(Unit)
        }
    }

    override suspend fun patchCellMeetingReport(
        cellMeetingId: Int,
        cellMeetingReported: CellMeetingReported,
    ): Result<CellMeeting> {
        val cellMeetingReportRequest = cellMeetingReportedEntityToRequestMapper.map(
            cellMeetingReported
        )

        return safeApiCall {
            // Unlike cancel, reporting returns the updated meeting, which is mapped back to a
            // domain entity.
            val cellMeeting = cellMeetingRemoteDataSource.reportCellMeeting(
                cellMeetingId = cellMeetingId,
                meetingReported = cellMeetingReportRequest
            ).let { cellMeetingResponseToEntityMapper.map(it) }

            Result.Success(cellMeeting)
        }
    }

    override suspend fun deleteCellMembership(cellMembershipId: Int): Result<Unit> = safeApiCall {
        // Nothing from the delete response is used; reaching the next line means success.
        cellRemoteDataSource.deleteCellMembership(cellMembershipId)

        Result.Success(Unit)
    }

    override suspend fun getCellMeetingList(
        cellId: Long,
        page: Int,
        pageSize: Int,
        order: String,
        currentDate: String?,
        isCanceled: Boolean?,
        isReported: Boolean?,
        meetingType: MeetingType,
    ): Result<PagedList<CellMeeting>> = safeApiCall {
        // Each meeting type needs its own filters to be present
        if (!when (meetingType) {
                // ALL needs only currentDate.
                MeetingType.ALL -> currentDate != null
                // PENDING needs currentDate and both status flags. For example, PENDING with
                // isReported null fails the check.
                MeetingType.PENDING -> currentDate != null && isCanceled != null && isReported != null
                // FILLED needs both flags but no date; any other meeting type passes without a
                // check.
                MeetingType.FILLED -> isCanceled != null && isReported != null
                else -> true
            }
        ) throw Throwable()

        // The meeting type is not sent to the data source. It only gates the check above, and the
        // nullable filters are forwarded as given.
        val response = cellMeetingRemoteDataSource.getCellMeetingList(
            page = page,
            pageSize = pageSize,
            cellId = cellId,
            order = order,
            currentDate = currentDate,
            isReported = isReported,
            isCanceled = isCanceled
        ).let { cellMeetingPagedListResponseToEntityMapper.map(it) }

        Result.Success(response)
    }

    companion object {
        /**
         * Query key for materials published after the given date, used for MaterialType.NEXT.
         */
        private const val queryNextPub = "next_pub"
        /**
         * Query key for materials published before the given date, used for MaterialType.PREVIOUS.
         */
        private const val queryPreviousPub = "previous_pub"

    }
}
