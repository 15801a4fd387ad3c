/*
 * Describes the JSON body Gson writes for a feeling, mapping each Kotlin property to its
 * snake_case key. Only feelingType is non-null, and a testimony or prayer request can be nested
 * inside it.
 */
package br.com.velrerix.data.network.model.feeling

import br.com.velrerix.data.network.model.prayer_request.PrayerRequestRequest
import com.google.gson.annotations.SerializedName

class FeelingRequest(
    @SerializedName(value = "id")
    val id: Int?,
    @SerializedName(value = "feeling_type")
    val feelingType: String,
    @SerializedName(value = "feeling_group")
    val feelingGroup: String?,
    @SerializedName(value = "description")
    val description: String?,
    @SerializedName(value = "testimony")
    val testimony: TestimonyRequest?,
    @SerializedName(value = "prayer_request")
    val prayerRequest: PrayerRequestRequest?,
)
