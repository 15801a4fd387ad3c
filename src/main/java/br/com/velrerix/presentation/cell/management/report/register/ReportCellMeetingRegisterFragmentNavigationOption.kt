/*
 * Ties each wizard page to its pager position, from 0 for participants to 2 for observations.
 */
package br.com.velrerix.presentation.cell.management.report.register

/**
 * The wizard page that asked to move on or back; [fragmentPosition] is its pager position.
 */
enum class ReportCellMeetingRegisterFragmentNavigationOption(val fragmentPosition: Int) {
    PARTICIPANTS(0),
    VISITORS(1),
    OBSERVATIONS(2),
}
