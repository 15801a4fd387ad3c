package br.com.velrerix.presentation.cell.management.report.register.models

import cell.SearchMemberCellMembership

/**
 * A search result row; onClick is called with the row when it is picked.
 */
class SearchMemberCellMembershipUI(
    val entity: SearchMemberCellMembership,
    val onClick: (SearchMemberCellMembershipUI) -> Unit,
) {
    fun click() = onClick(this)
}
