/*
 * Testimony read from FeelingResponse's testimony key, with keys matching TestimonyRequest field
 * for field.
 */
package br.com.velrerix.data.network.model.feeling

import com.google.gson.annotations.SerializedName

class TestimonyResponse(
    @SerializedName(value = "id")
    val id: Int?,
    @SerializedName(value = "description")
    val description: String?,
    @SerializedName(value = "has_whatsapp")
    val hasWhatsapp: Boolean?,
)
