/*
 * Describes a question put to ticket buyers, with its type, active and reusable flags and its list
 * of choices; event URI, group and origin may be null.
 */
package event.model

public data class EventTicketInfoFieldQuestion(
    val id: Int,
    val resourceUri: String,
    val eventResourceUri: String?,
    val title: String,
    val isActive: Boolean,
    val isReusable: Boolean,
    val questionType: String,
    val tertiaryGroup: String?,
    val origin: String?,
    val multipleChoices: List<EventTicketInfoFieldQuestionChoice>
)
