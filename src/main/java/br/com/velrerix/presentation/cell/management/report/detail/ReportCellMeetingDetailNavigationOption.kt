/*
 * The detail screen's one-shot navigation request; the activity sets it back to IDLE after acting
 * on it.
 */
package br.com.velrerix.presentation.cell.management.report.detail

/**
 * What the meeting detail screen is asked to do next; IDLE when nothing is pending.
 */
enum class ReportCellMeetingDetailNavigationOption {
    IDLE,
    EDIT_REPORT,
    VIEW_MATERIAL,
    BACK,
}
