package br.com.velrerix.data.network.model.event

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The question behind a ticket field, with its options.
 */
data class EventTicketInfoFieldQuestionResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("resource_uri") val resourceUri: String,
    @SerializedName("event") val eventResourceUri: String?,
    @SerializedName("title") val title: String,
    @SerializedName("is_active") val isActive: Boolean,
    @SerializedName("is_reusable") val isReusable: Boolean,
    @SerializedName("question_type") val questionType: String,
    @SerializedName("tertiary_group") val tertiaryGroup: String?,
    @SerializedName("origin") val origin: String?,
    @SerializedName("multiple_choices") val multipleChoices: List<EventTicketInfoFieldQuestionChoiceResponse>?,
) : Serializable
