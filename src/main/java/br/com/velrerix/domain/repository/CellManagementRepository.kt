package br.com.velrerix.domain.repository

import app.paging.PagedList
import br.com.velrerix.common.model.Result
import br.com.velrerix.domain.model.cell.CellMember
import cell.Cell
import cell.CellMaterial
import cell.CellMeeting
import cell.CellMeetingCanceled
import cell.CellMeetingReported
import cell.CellMembership
import cell.SearchMemberCellMembership
import util.datetime.DateValue

/**
 * Contract for loading and changing cells, their meetings, materials and members; every call
 * suspends and reports failure through Result instead of throwing.
 */
interface CellManagementRepository {

    suspend fun getCell(cellId: Int): Result<Cell>

    suspend fun getCellList(): Result<List<Cell>>

    suspend fun getMeeting(meetingId: Int): Result<CellMeeting>

    /**
     * ordering is passed through as given; a null date, canceled or reported filter leaves that
     * condition out of the query.
     */
    suspend fun getCellMeetings(
        cellId: Long, pageSize: Int, page: Int,
        ordering: String, dateFromFilter: String?, isCanceledFilter: Boolean?,
        isReportedFilter: Boolean?, type: MeetingType
    ): Result<PagedList<CellMeeting>>

    suspend fun updateMeeting(meetingId: Int, cellMeetingUpdate: CellMeetingReported): Result<CellMeeting>

    suspend fun updateCellMembership(cellId: Int, cellMembershipUpdate: CellMeetingCanceled): Result<Unit>

    suspend fun deleteCellMembership(cellId: Int): Result<Unit>

    suspend fun getCellMaterial(cellId: String): Result<CellMaterial>

    /**
     * type selects whether materials after or before date are returned, at most limit items.
     */
    suspend fun getCellMaterials(
        cellId: Long,
        date: DateValue,
        limit: Long,
        type: MaterialType
    ): Result<PagedList<CellMaterial>>

    /**
     * Both offSet and page are taken, so callers must keep them consistent for the same page.
     */
    suspend fun getCellMemberProfiles(
        cellUid: String,
        search: String,
        ordering: String?,
        pageSize: Long,
        offSet: Long,
        page: Int
    ): Result<PagedList<SearchMemberCellMembership>>

    suspend fun addCellMember(
        name: String,
        email: String,
        cellphone: String
    ): Result<CellMember>

    suspend fun addNewMemberToCell(
        cellUid: String,
        cellMemberUid: String,
        cellMembership: CellMembership
    ): Result<CellMember>

    /**
     * Direction of material lookup relative to the given date.
     */
    enum class MaterialType {
        NEXT,
        PREVIOUS
    }

    /**
     * Which meetings to list: every meeting, only those still pending, or only those already
     * filled.
     */
    enum class MeetingType {
        ALL,
        PENDING,
        FILLED
    }
}
