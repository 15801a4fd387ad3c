/*
 * Picked from a dashboard card; DashboardCellActivity.navigate maps each value to a screen.
 */
package br.com.velrerix.presentation.cell.management

/**
 * Where the cell dashboard sends the leader for a cell.
 */
enum class CellManagementNavigate {
    REPORTS,
    REPORTS_PENDING,
    MATERIALS,
    MATERIAL_DETAIL,
}
