/*
 * Declares the suspend contract for fetching one cell meeting, paging through a cell's meetings
 * with optional filters, and reporting or cancelling a meeting.
 */
package br.com.velrerix.data.data_sources.cell

import br.com.velrerix.data.network.model.base.PagedListResponse
import br.com.velrerix.data.network.model.cell.CellMeetingCanceledRequest
import br.com.velrerix.data.network.model.cell.CellMeetingReportedRequest
import br.com.velrerix.data.network.model.cell.CellMeetingResponse

interface CellMeetingDataSource {

    suspend fun getCellMeeting(cellMeetingId: Int): CellMeetingResponse

    /**
     * Null currentDate, isCanceled or isReported means that criterion is not applied by this contract.
     */
    suspend fun getCellMeetingList(
        cellId: Long,
        page: Int,
        pageSize: Int,
        order: String,
        currentDate: String?,
        isCanceled: Boolean?,
        isReported: Boolean?
    ): PagedListResponse<CellMeetingResponse>

    /**
     * Returns a CellMeetingResponse, unlike cancelCellMeeting, so a caller gets the meeting back
     * from the same call.
     */
    suspend fun reportCellMeeting(
        cellMeetingId: Int,
        meetingReported: CellMeetingReportedRequest
    ): CellMeetingResponse

    /**
     * Has no result, so a caller that needs the meeting afterwards must fetch it again with
     * getCellMeeting.
     */
    suspend fun cancelCellMeeting(cellMeetingId: Int, cellMeetingCanceled: CellMeetingCanceledRequest)

}
