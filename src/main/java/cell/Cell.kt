/*
 * Holds one cell's summary: meeting ids, pending report count and its members grouped by role into
 * separate lists.
 */
package cell

import br.com.velrerix.domain.model.cell.CellMember

data class Cell(
    val id: Long,
    val name: String,
    val image: String?,
    val pendingReports: Int,
    val currentMeetingId: Int?,
    val nextMeetingId: Int,
    val currentMaterialResourceUri: String?,
    val auxiliaries: List<CellMember>,
    val leaders: List<CellMember>,
    val participants: List<CellMember>,
    val visitors: List<CellMember>,
)
