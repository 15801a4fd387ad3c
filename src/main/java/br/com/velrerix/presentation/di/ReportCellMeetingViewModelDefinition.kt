/*
 * Builds a ReportCellMeetingViewModel, inserting the caller's cell id, name and category index
 * after the first dependency resolved from the scope.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.cell.management.report.list.ReportCellMeetingViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Parameters must arrive as Long, String and Int, in that order.
 */
internal val ReportCellMeetingViewModelDefinition: Scope.(params: DefinitionParameters) -> ReportCellMeetingViewModel = {
    val (cellId: Long, cellName: String, categoryIndex: Int) = it

    ReportCellMeetingViewModel(
        get(),
        cellId,
        cellName,
        categoryIndex,
        get(),
        get(),
        get()
    )
}
