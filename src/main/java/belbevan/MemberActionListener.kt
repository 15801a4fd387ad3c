/*
 * Callback contract for reporting that the member item at a given list position was accepted or
 * rejected.
 */
package belbevan

import br.com.velrerix.presentation.cell.management.report.register.models.ReportCellMeetingRegisterCellMemberUI

interface MemberActionListener {
    fun onMemberAccepted(
        item: ReportCellMeetingRegisterCellMemberUI,
        position: Int
    )

    fun onMemberRejected(
        item: ReportCellMeetingRegisterCellMemberUI,
        position: Int
    )
}
