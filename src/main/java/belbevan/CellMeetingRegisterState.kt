/*
 * Holds the editable state of a meeting report for one Cell: observable participant and visitor
 * lists, a free-text observation and a contribution amount. Checked and accepted subsets are
 * rebuilt from the current list values on every read. filteredVisitors instead recomputes whenever
 * visitors emits.
 */
package belbevan

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import br.com.velrerix.domain.model.currency.Money
import br.com.velrerix.presentation.cell.management.report.register.models.ReportCellMeetingRegisterCellMemberUI
import cell.Cell

class CellMeetingRegisterState(
    val entity: Cell,
    val participants: MutableLiveData<MutableList<ReportCellMeetingRegisterCellMemberUI>>,
    val visitors: MutableLiveData<MutableList<ReportCellMeetingRegisterCellMemberUI>>,
    var observation: String,
    var contribution: Money
) {
    /**
     * Emits a new list each time visitors emits, keeping only entries whose isChecked is true.
     */
    val filteredVisitors: LiveData<List<ReportCellMeetingRegisterCellMemberUI>> =
        Transformations.map(visitors) { list -> list.filterChecked() }

    val contributionText: String = contribution.toString()

    private fun List<ReportCellMeetingRegisterCellMemberUI>.filterChecked()
            : List<ReportCellMeetingRegisterCellMemberUI> =
        filter(ReportCellMeetingRegisterCellMemberUI::isChecked)

    /**
     * Participants come first, then visitors. A null participants value adds nothing, while
     * visitors must already hold a list.
     */
    val checkedMembers: List<ReportCellMeetingRegisterCellMemberUI> get() = mutableListOf<ReportCellMeetingRegisterCellMemberUI>().apply {
        addAll(participants.value?.filterChecked() ?: emptyList())
        addAll(visitors.value!!.filterChecked())
    }.toList()

    val acceptedMembers: List<ReportCellMeetingRegisterCellMemberUI> get() = mutableListOf<ReportCellMeetingRegisterCellMemberUI>().apply {
        addAll(participants.value?.filter { it.isAccepted } ?: emptyList())
        addAll(visitors.value!!.filter { it.isAccepted })
    }.toList()

    /**
     * Replaces contribution with the parsed value, keeping the currency it already had.
     */
    fun updateContributionAmount(value: String) {
        contribution = Money.parse2(value, contribution.currency)
    }
}
