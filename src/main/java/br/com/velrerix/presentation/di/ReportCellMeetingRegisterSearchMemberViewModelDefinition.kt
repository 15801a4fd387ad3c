/*
 * Creates the view model that searches members while a cell meeting report is being registered.
 * The member status and the report's UI model arrive as definition parameters, while the use cases
 * for listing member profiles and fetching a single cell member come from the scope.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.cell.management.report.list.ReportCellMeetingUI
import br.com.velrerix.presentation.cell.management.report.register.models.ReportCellMeetingRegisterMemberStatus
import br.com.velrerix.presentation.cell.management.report.register.searchmember.ReportCellMeetingRegisterSearchMemberViewModel
import cell.usecase.GetCellMember
import cell.usecase.ListCellMemberProfiles
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ReportCellMeetingRegisterSearchMemberViewModelDefinition :
    Function2<Scope, DefinitionParameters, ReportCellMeetingRegisterSearchMemberViewModel> {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): ReportCellMeetingRegisterSearchMemberViewModel {
        // Destructuring reads the parameters by position. Callers must pass the
        // ReportCellMeetingRegisterMemberStatus first and the ReportCellMeetingUI second; swapped
        // or missing values make the request for this view model fail.
        val (
            registerMemberStatus: ReportCellMeetingRegisterMemberStatus,
            ui: ReportCellMeetingUI
        ) = params
        val listMemberCellProfileUseCase = scope.get<ListCellMemberProfiles>()
        val getCellMemberUseCase = scope.get<GetCellMember>()
        return ReportCellMeetingRegisterSearchMemberViewModel(
            registerMemberStatus,
            ui,
            listMemberCellProfileUseCase,
            getCellMemberUseCase
        )
    }
}
