package br.com.velrerix.presentation.cell.management.dashboard

/**
 * A cell card on the dashboard, with its texts already resolved; hints are null when the cell has
 * no leaders or auxiliaries.
 */
data class DashboardCellUI(
    val id: Long,
    val cellName: String,
    val image: String?,
    val nextMeetingId: Int,
    val currentMeetingId: Int?,
    val pendingReports: Int,
    val pendingReportTitle: String,
    val pendingReportHint: String,
    val leaderHint: String?,
    val auxiliaryHint: String?,
    val hasCurrentMaterial: Boolean,
    val materialButtonTitle: String,
    val currentMaterialResourceUri: String?,
    val materialButtonTitleFormattedString: String,
    val materialButtonSubtitleFormattedString: String,
)
