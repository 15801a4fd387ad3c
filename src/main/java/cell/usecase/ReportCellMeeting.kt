/*
 * Reports a held cell meeting by turning the chosen members into their membership URIs and sending
 * them, together with the observation and contribution, as a report that is always marked
 * reported.
 */
package cell.usecase

import br.com.velrerix.common.model.Result
import br.com.velrerix.domain.model.cell.CellMember
import br.com.velrerix.domain.model.currency.Money
import br.com.velrerix.domain.repository.CellManagementRepository
import cell.CellMeeting
import cell.CellMeetingReported

class ReportCellMeeting(private val cellManagementRepository: CellManagementRepository) {

    /**
     * Each member list is mapped element by element, keeping order and any duplicates, so an empty
     * list sends an empty URI list. The repository's Result carries a CellMeeting back to the
     * caller.
     */
    suspend fun reportMeeting(
        meetingId: Int,
        presenceMembers: List<CellMember>,
        acceptedJesusMembers: List<CellMember>,
        observation: String,
        contribution: Money
    ): Result<CellMeeting> =
        cellManagementRepository.patchCellMeetingReport(
            meetingId = meetingId,
            cellMeetingReported = CellMeetingReported(
                isReported = true,
                presenceList = presenceMembers.map { it.membershipUri },
                acceptedJesusList = acceptedJesusMembers.map { it.membershipUri },
                observation = observation,
                contribution = contribution
            )
        )
}
