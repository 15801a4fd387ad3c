/*
 * Gson model for the reply, which reads only the JSON id field into a Long.
 */
package br.com.velrerix.data.network.model.acceptjesus

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AcceptJesusResponse(
    @SerializedName("id")          val id: Long,
) : Serializable
