package br.com.velrerix.data.network.model.event

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A field the buyer fills in for each ticket; choice is the field's kind.
 */
data class EventTicketInfoFieldResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("resource_uri") val resourceUri: String,
    @SerializedName("event") val eventUri: String?,
    @SerializedName("name") val name: String,
    @SerializedName("choice") val choice: String?,
    @SerializedName("is_active") val isActive: Boolean,
    @SerializedName("is_required") val isRequired: Boolean,
    @SerializedName("question") val question: EventTicketInfoFieldQuestionResponse?,
    @SerializedName("order") val orderId: Int?,
) : Serializable
