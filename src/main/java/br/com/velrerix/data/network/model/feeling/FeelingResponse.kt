/*
 * Holds a feeling as Gson reads it from JSON. It uses the same keys as FeelingRequest, but every
 * property is nullable, so any missing key leaves null. The nested testimony and prayer request
 * use their response types.
 */
package br.com.velrerix.data.network.model.feeling

import br.com.velrerix.data.network.model.prayer_request.PrayerRequestResponse
import com.google.gson.annotations.SerializedName

class FeelingResponse(
    @SerializedName(value = "id")
    val id: Int?,
    @SerializedName(value = "feeling_type")
    val feelingType: String?,
    @SerializedName(value = "feeling_group")
    val feelingGroup: String?,
    @SerializedName(value = "description")
    val description: String?,
    @SerializedName(value = "testimony")
    val testimony: TestimonyResponse?,
    @SerializedName(value = "prayer_request")
    val prayerRequest: PrayerRequestResponse?,
)
