/*
 * Builds a ReportCellMeetingRegisterAddMemberViewModel from a member status and a meeting UI
 * passed by the caller, with one dependency resolved from the scope before them and one after.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.cell.management.report.list.ReportCellMeetingUI
import br.com.velrerix.presentation.cell.management.report.register.addmember.ReportCellMeetingRegisterAddMemberViewModel
import br.com.velrerix.presentation.cell.management.report.register.models.ReportCellMeetingRegisterMemberStatus
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Parameters are read by position with explicit types, so callers must pass the member status
 * first and the ReportCellMeetingUI second.
 */
internal val ReportCellMeetingRegisterAddMemberViewModelDefinition: Scope.(params: DefinitionParameters) -> ReportCellMeetingRegisterAddMemberViewModel = {
    val status = it.component1<ReportCellMeetingRegisterMemberStatus>()
    val ui = it.component2<ReportCellMeetingUI>()
    ReportCellMeetingRegisterAddMemberViewModel(
        get(),
        status,
        ui,
        get()
    )
}
