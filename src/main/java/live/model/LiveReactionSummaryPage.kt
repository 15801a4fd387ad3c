/*
 * Gson reads the JSON keys objects and new_transmission into summaries and an optional
 * transmission.
 */
package live.model

import com.google.gson.annotations.SerializedName

data class LiveReactionSummaryPage(
    @SerializedName("objects") val objects: List<LiveReactionSummary>,
    @SerializedName("new_transmission") val newTransmission: LiveTransmission?
)
