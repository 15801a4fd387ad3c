/*
 * Builds a ReportCellMeetingRegisterViewModel from a meeting UI and a meeting id supplied by the
 * caller, followed by five dependencies resolved from the scope.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.cell.management.report.list.ReportCellMeetingUI
import br.com.velrerix.presentation.cell.management.report.register.ReportCellMeetingRegisterViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Callers pass the UI first, which may be null, then the Int meeting id.
 */
internal val ReportCellMeetingRegisterViewModelDefinition: Scope.(params: DefinitionParameters) -> ReportCellMeetingRegisterViewModel = {
    val (ui: ReportCellMeetingUI?, meetingId: Int) = it
    ReportCellMeetingRegisterViewModel(
        ui,
        meetingId,
        get(),
        get(),
        get(),
        get(),
        get()
    )
}
