/*
 * Lists the filter choices for the meeting list, each tied to the string resource used as its
 * label.
 */
package br.com.velrerix.presentation.cell.management.report.list

import br.com.velrerix.xmission.R

enum class ReportCellMeetingCategoryUI(val stringRes: Int) {
    ALL(R.string.report_cell_meeting_hint_filter_all),
    PENDING(R.string.report_cell_meeting_hint_filter_pending),
    FILLED(R.string.report_cell_meeting_hint_filter_filled)
}
