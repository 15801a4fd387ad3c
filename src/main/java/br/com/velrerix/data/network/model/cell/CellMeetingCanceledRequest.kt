/*
 * Gson body that reports a meeting as canceled. cancelReason is required, and cancelReasonText may
 * be null.
 */
package br.com.velrerix.data.network.model.cell

import com.google.gson.annotations.SerializedName

data class CellMeetingCanceledRequest(
    @SerializedName("is_reported") val isReported: Boolean,
    @SerializedName("canceled") val canceled: Boolean,
    @SerializedName("cancel_reason") val cancelReason: String,
    @SerializedName("cancel_reason_text") val cancelReasonText: String?,
)
