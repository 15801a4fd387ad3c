package br.com.velrerix.data.network.model.event

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One option of a ticket field's question.
 */
data class EventTicketInfoFieldQuestionChoiceResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("is_other") val isOther: Boolean,
    @SerializedName("resource_uri") val resourceUri: String,
    @SerializedName("question") val questionUri: String,
) : Serializable
