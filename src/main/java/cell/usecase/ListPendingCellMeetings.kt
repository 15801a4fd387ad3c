/*
 * Lists a page of a cell's meetings of type PENDING, meaning not reported with cancelReason false,
 * both converted with NullableBooleanConverter, and bounded by the current date and time.
 */
package cell.usecase

import app.paging.PagedList
import analytics.DateFormatter
import br.com.velrerix.common.model.Result
import br.com.velrerix.domain.repository.CellManagementRepository
import cell.CellMeeting
import converter.NullableBooleanConverter
import java.util.Calendar

class ListPendingCellMeetings(private val cellManagementRepository: CellManagementRepository) {

    suspend fun listPendingMeetings(
        cellId: Long,
        page: Int,
        pageSize: Int
    ): Result<PagedList<CellMeeting>> {
        // afterDate is the current moment to the minute, formatted as yyyy-MM-dd HH:mm, with the
        // date and the time read from two separate Calendar instances.
        val afterDate = "${
            DateFormatter.format(
                Calendar.getInstance(),
                "yyyy-MM-dd"
            )
        } ${DateFormatter.format(Calendar.getInstance(), "HH:mm")}"

        // Ordering -date and the paging arguments match the other meeting listings.
        return cellManagementRepository.getCellMeetingList(
            cellId = cellId,
            page = page,
            pageSize = pageSize,
            ordering = "-date",
            afterDate = afterDate,
            cancelReason = NullableBooleanConverter.convert(false),
            reported = NullableBooleanConverter.convert(false),
            type = CellManagementRepository.MeetingType.PENDING
        )
    }
}
