/*
 * Fetches one cell meeting by its Int id, and the repository's Result, success or failure, is
 * passed back untouched.
 */
package cell.usecase

import br.com.velrerix.common.model.Result
import br.com.velrerix.domain.repository.CellManagementRepository
import cell.CellMeeting

class GetCellMeeting(private val cellRepository: CellManagementRepository) {

    suspend fun getCellMeeting(meetingId: Int): Result<CellMeeting> =
        cellRepository.getCellMeeting(meetingId)
}
