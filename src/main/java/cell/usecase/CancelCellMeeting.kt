/*
 * Cancels a cell meeting by sending the repository a cancellation record that always marks the
 * meeting as both reported and canceled, with the given reason and optional explanatory text.
 */
package cell.usecase

import br.com.velrerix.common.model.Result
import br.com.velrerix.domain.repository.CellManagementRepository
import cell.CellMeetingCanceled

class CancelCellMeeting(private val repository: CellManagementRepository) {

    /**
     * The Long id is narrowed with toInt before the call, and the repository's Result is returned
     * unchanged.
     */
    suspend fun cancelMeeting(meetingId: Long, cancelReason: String, cancelReasonText: String?): Result<Unit> =
        repository.patchMeetingCancel(
            meetingId = meetingId.toInt(),
            meetingCanceled = CellMeetingCanceled(
                isReported = true,
                isCanceled = true,
                cancelReason = cancelReason,
                cancelReasonText = cancelReasonText
            )
        )
}
