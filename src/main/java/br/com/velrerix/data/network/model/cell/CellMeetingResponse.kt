package br.com.velrerix.data.network.model.cell

import com.google.gson.annotations.SerializedName

/**
 * A cell meeting; date is an ISO local date-time without offset and contribution a decimal string.
 */
data class CellMeetingResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("date") val date: String,
    @SerializedName("observation") val observation: String?,
    @SerializedName("contribution") val contribution: String?,
    @SerializedName("currency") val currency: String?,
    @SerializedName("is_reported") val isReported: Boolean,
    @SerializedName("canceled") val canceled: Boolean,
    @SerializedName("resource_uri") val resourceUri: String,
    @SerializedName("formatted_location") val formattedLocation: String?,
    @SerializedName("material") val material: CellMeetingMaterialFileResponse?,
    @SerializedName("participants") val participants: List<CellMemberResponse>,
    @SerializedName("visitors") val visitors: List<CellMemberResponse>,
    @SerializedName("cancel_reason_display") val cancelReasonDisplay: String?,
    @SerializedName("cancel_reason_text") val cancelReasonText: String?,
    @SerializedName("cell") val cell: String?,
)
