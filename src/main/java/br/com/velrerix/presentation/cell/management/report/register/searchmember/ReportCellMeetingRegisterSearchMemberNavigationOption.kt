/*
 * Used by the search screen. The first three values follow one add request; ADD_MEMBER leaves for
 * the new-member form.
 */
package br.com.velrerix.presentation.cell.management.report.register.searchmember

/**
 * Steps of adding a found person to the cell, and the way to the new-member form.
 */
enum class ReportCellMeetingRegisterSearchMemberNavigationOption {
    REQUEST_PROCESSING,
    REQUEST_PROCESSED,
    REQUEST_ERROR,
    ADD_MEMBER,
}
