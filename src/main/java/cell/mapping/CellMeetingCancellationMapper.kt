/*
 * Builds the outgoing cancellation request from a domain CellMeetingCanceled, copying the report
 * flag and both reason fields and renaming isCanceled to canceled.
 */
package cell.mapping

import app.mapper2.Mapper
import br.com.velrerix.data.network.model.cell.CellMeetingCanceledRequest
import cell.CellMeetingCanceled

internal class CellMeetingCancellationMapper : Mapper<CellMeetingCanceled, CellMeetingCanceledRequest> {
    override fun map(input: CellMeetingCanceled): CellMeetingCanceledRequest {
        return CellMeetingCanceledRequest(
            isReported = input.isReported,
            canceled = input.isCanceled,
            cancelReason = input.cancelReason,
            cancelReasonText = input.cancelReasonText,
        )
    }
}
