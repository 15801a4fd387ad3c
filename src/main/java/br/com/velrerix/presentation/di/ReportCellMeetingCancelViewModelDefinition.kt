/*
 * Builds a ReportCellMeetingCancelViewModel, placing the caller's report between two dependencies
 * resolved from the scope.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.cell.management.report.cancel.ReportCellMeetingCancelViewModel
import br.com.velrerix.presentation.cell.management.report.list.ReportCellMeetingUI
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Only the first parameter the caller passes is read, as the ReportCellMeetingUI for the meeting.
 */
internal val ReportCellMeetingCancelViewModelDefinition: Scope.(params: DefinitionParameters) -> ReportCellMeetingCancelViewModel = {
    val (report: ReportCellMeetingUI) = it

    ReportCellMeetingCancelViewModel(
        get(),
        report,
        get(),
    )
}
