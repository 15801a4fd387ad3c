/*
 * Builds a ReportCellMeetingDetailViewModel whose only argument is the report the caller passes;
 * nothing is resolved from the scope.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.cell.management.report.detail.ReportCellMeetingDetailViewModel
import br.com.velrerix.presentation.cell.management.report.list.ReportCellMeetingUI
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The first parameter the caller passes is read as the ReportCellMeetingUI to show.
 */
internal val ReportCellMeetingDetailViewModelDefinition: Scope.(params: DefinitionParameters) -> ReportCellMeetingDetailViewModel = {
    val (report: ReportCellMeetingUI) = it

    ReportCellMeetingDetailViewModel(
        report
    )
}
