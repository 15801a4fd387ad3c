/*
 * The wizard's pending navigation request. Each value other than IDLE pairs an action, search or
 * add, with a member status.
 */
package br.com.velrerix.presentation.cell.management.report.register

/**
 * Where the report wizard goes next: nowhere (IDLE), or to search for an existing person or
 * register a new one, as a participant or as a visitor.
 */
enum class ReportCellMeetingRegisterNavigationOption {
    IDLE,
    SEARCH_MEMBER_PARTICIPANT,
    ADD_MEMBER_PARTICIPANT,
    SEARCH_MEMBER_VISITOR,
    ADD_MEMBER_VISITOR,
}
