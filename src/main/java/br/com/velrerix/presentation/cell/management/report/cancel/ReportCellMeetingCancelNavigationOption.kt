/*
 * Values posted to the cancel view model's navigation: going back and the three states of the
 * cancel request.
 */
package br.com.velrerix.presentation.cell.management.report.cancel

/**
 * Steps of canceling a meeting; IDLE when nothing is pending.
 */
enum class ReportCellMeetingCancelNavigationOption {
    IDLE,
    BACK,
    CANCEL_REQUEST_PROCESSING,
    CANCEL_REQUEST_PROCESSED,
    CANCEL_REQUEST_ERROR,
}
