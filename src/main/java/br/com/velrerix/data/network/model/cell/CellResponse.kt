package br.com.velrerix.data.network.model.cell

import com.google.gson.annotations.SerializedName

/**
 * A cell as the server sends it, with its members split by role.
 */
data class CellResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String,
    @SerializedName("image") val image: String?,
    @SerializedName("pending_reports") val pendingReports: Int,
    @SerializedName("current_meeting_id") val currentMeetingId: Int?,
    @SerializedName("next_meeting_id") val nextMeetingId: Int,
    @SerializedName("current_material_resource_uri") val currentMaterialResourceUri: String?,
    @SerializedName("auxiliaries") val auxiliaries: List<CellMemberResponse>?,
    @SerializedName("leaders") val leaders: List<CellMemberResponse>?,
    @SerializedName("participants") val participants: List<CellMemberResponse>?,
    @SerializedName("visitors") val visitors: List<CellMemberResponse>?,
)
