/*
 * Nested testimony object sent under FeelingRequest's testimony key; all three fields are
 * nullable.
 */
package br.com.velrerix.data.network.model.feeling

import com.google.gson.annotations.SerializedName

class TestimonyRequest(
    @SerializedName(value = "id")
    val id: Int?,
    @SerializedName(value = "description")
    val description: String?,
    @SerializedName(value = "has_whatsapp")
    val hasWhatsapp: Boolean?,
)
