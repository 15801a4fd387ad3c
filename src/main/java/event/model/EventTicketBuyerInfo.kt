package event.model

/**
 * One answer given for a ticket: the field it answers (fieldUri, fieldName) and its value as text
 * (info), an image, a file or a chosen option.
 */
data class EventTicketBuyerInfo(
    val id: Int,
    val fieldUri: String?,
    val fieldName: String?,
    val file: String?,
    val image: String?,
    val info: String?,
    val option: EventTicketInfoFieldQuestionChoice?,
    val resourceUri: String?
)
