package br.com.velrerix.data.network.model.cell

import com.google.gson.annotations.SerializedName

/**
 * Report of a meeting: the membership URIs of those present and of those who accepted Jesus.
 */
data class CellMeetingReportedRequest(
    @SerializedName("is_reported") val isReported: Boolean,
    @SerializedName("presence_list") val presenceList: List<String>,
    @SerializedName("accepted_jesus_list") val acceptedJesusList: List<String>,
    @SerializedName("observation") val observation: String,
    @SerializedName("contribution") val contribution: Double,
    @SerializedName("currency") val currency: String,
)
