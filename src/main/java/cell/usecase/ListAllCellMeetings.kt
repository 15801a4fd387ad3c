/*
 * Lists a page of a cell's meetings of every type, bounded by a date-time string that falls at the
 * end of the current month.
 */
package cell.usecase

import app.paging.PagedList
import analytics.DateFormatter
import br.com.velrerix.common.model.Result
import br.com.velrerix.domain.repository.CellManagementRepository
import cell.CellMeeting
import java.util.Calendar

class ListAllCellMeetings(private val cellManagementRepository: CellManagementRepository) {

    /**
     * cancelReason and reported are passed as null, unlike the filled and pending listings, which
     * pass converted booleans, and ordering is the same -date string they use.
     */
    suspend fun listAllMeetings(
        cellId: Long,
        page: Int,
        pageSize: Int
    ): Result<PagedList<CellMeeting>> {
        // Último minuto do último dia do mês corrente
        val calendar = Calendar.getInstance().apply {
            set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
            set(Calendar.HOUR_OF_DAY, getActualMaximum(Calendar.HOUR_OF_DAY))
            set(Calendar.MINUTE, getActualMaximum(Calendar.MINUTE))
        }

        // The calendar moves to the month's last day and to the largest hour and minute, so a
        // 30-day month yields day 30 at 23:59. Seconds keep their current value and are not
        // printed. Date and time are formatted separately and joined by one space, giving
        // yyyy-MM-dd HH:mm.
        val lastTime = "${DateFormatter.format(calendar, "yyyy-MM-dd")} ${
            DateFormatter.format(calendar, "HH:mm")
        }"

        return cellManagementRepository.getCellMeetingList(
            cellId = cellId,
            page = page,
            pageSize = pageSize,
            ordering = "-date",
            afterDate = lastTime,
            cancelReason = null,
            reported = null,
            type = CellManagementRepository.MeetingType.ALL
        )
    }
}
