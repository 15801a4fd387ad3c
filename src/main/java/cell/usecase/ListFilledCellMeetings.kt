/*
 * Lists a page of a cell's meetings of type FILLED, filtering on reported true and cancelReason
 * false, both passed through NullableBooleanConverter.
 */
package cell.usecase

import app.paging.PagedList
import br.com.velrerix.common.model.Result
import br.com.velrerix.domain.repository.CellManagementRepository
import cell.CellMeeting
import converter.NullableBooleanConverter

class ListFilledCellMeetings(private val cellManagementRepository: CellManagementRepository) {

    /**
     * No date bound is applied, since afterDate is null, unlike the all and pending listings,
     * which build a date-time string from the calendar.
     */
    suspend fun listFilledMeetings(
        cellId: Long,
        page: Int,
        pageSize: Int
    ): Result<PagedList<CellMeeting>> =
        cellManagementRepository.getCellMeetingList(
            cellId = cellId,
            page = page,
            pageSize = pageSize,
            ordering = "-date",
            afterDate = null,
            cancelReason = NullableBooleanConverter.convert(false),
            reported = NullableBooleanConverter.convert(true),
            type = CellManagementRepository.MeetingType.FILLED
        )
}
