/*
 * The steps the new-member form is told to take, from picking a photo to the add request's
 * processing, success and failure. The activity acts on each of them.
 */
package br.com.velrerix.presentation.cell.management.report.register.addmember

/**
 * What the new-member form is asked to do next; IDLE when nothing is pending.
 */
enum class ReportCellMeetingRegisterAddMemberNavigationOption {
    IDLE,
    ADD_MEMBER_BIND_FIELDS,
    ADD_PHOTO,
    SEARCH_MEMBER,
    ADD_REQUEST_PROCESSING,
    ADD_REQUEST_PROCESSED,
    ADD_REQUEST_ERROR,
}
