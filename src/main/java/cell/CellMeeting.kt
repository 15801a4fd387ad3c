/*
 * Holds one cell meeting with its date, optional contribution, report and cancel flags, attendance
 * lists, optional material file and the URI of its cell.
 */
package cell

import br.com.velrerix.domain.model.cell.CellMember
import br.com.velrerix.domain.model.currency.Money
import util.datetime.DateValue

data class CellMeeting(
    val id: Long,
    val date: DateValue,
    val observation: String?,
    val contribution: Money?,
    val isReported: Boolean,
    val isCanceled: Boolean,
    val resourceUri: String,
    val formattedLocation: String,
    val participants: List<CellMember>,
    val visitors: List<CellMember>,
    val material: CellMaterialFile?,
    val cancelReasonDisplay: String,
    val cancelReasonText: String,
    val cellUri: String
)
