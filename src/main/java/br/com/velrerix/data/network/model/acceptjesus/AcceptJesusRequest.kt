/*
 * Gson body for an accept-Jesus request: SerializedName maps each property to its JSON key, so
 * name goes out as full_name and hasWhatsapp as has_whatsapp.
 */
package br.com.velrerix.data.network.model.acceptjesus

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AcceptJesusRequest(
    @SerializedName("full_name")          val name: String,
    @SerializedName("birthday")           val birthday: String,
    @SerializedName("cellphone")          val cellphone: String,
    @SerializedName("email")              val email: String,
    @SerializedName("transmission")       val transmission: String,
    @SerializedName("has_whatsapp")       val hasWhatsapp: Boolean,
) : Serializable
