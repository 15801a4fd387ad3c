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

    suspend fun getCellMeeting(meetingId: Int): Result<CellMeeting>

    /**
     * ordering is passed through as given; a null date, canceled or reported filter leaves that
     * condition out of the query. page counts from 1.
     */
    suspend fun getCellMeetingList(
        cellId: Long, page: Int, pageSize: Int,
        ordering: String, afterDate: String?, cancelReason: Boolean?,
        reported: Boolean?, type: MeetingType
    ): Result<PagedList<CellMeeting>>

    suspend fun patchCellMeetingReport(meetingId: Int, cellMeetingReported: CellMeetingReported): Result<CellMeeting>

    suspend fun patchMeetingCancel(meetingId: Int, meetingCanceled: CellMeetingCanceled): Result<Unit>

    suspend fun deleteCellMembership(cellMembershipId: Int): Result<Unit>

    suspend fun getCellMaterial(resourceUri: String): Result<CellMaterial>

    /**
     * type selects whether materials after or before initialDate are returned, from the offset
     * lastMaterialId on.
     */
    suspend fun getCellMaterialList(
        cellId: Long,
        initialDate: DateValue,
        lastMaterialId: Long,
        materialType: MaterialType
    ): Result<PagedList<CellMaterial>>

    suspend fun getCellMemberProfiles(
        ordering: String,
        fields: String,
        search: String?,
        limit: Long,
        offset: Long,
        cellId: Int
    ): Result<PagedList<SearchMemberCellMembership>>

    /**
     * Adds a new person, described by membership, to the cell as status ("participant" or
     * "visitor").
     */
    suspend fun postMeetingMembership(
        cellUri: String,
        status: String,
        membership: CellMembership
    ): Result<CellMember>

    /**
     * Adds the person whose membership is resourceUri to the cell as status.
     */
    suspend fun postMeetingMembership(
        cellUri: String,
        resourceUri: String,
        status: String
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
