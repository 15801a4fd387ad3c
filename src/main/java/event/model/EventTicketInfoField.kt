/*
 * Keeps the server's field unchanged and adds read-only aliases: fieldType returns choices, title
 * name, isRequired required and multipleChoice question.
 */
package event.model

/**
 * A field the buyer fills in for each ticket. choices holds the field's kind as the server names it
 * (text, cpf, email, image, upload, choices ...); question holds the title and options of a
 * question-backed field.
 */
data class EventTicketInfoField(
    val id: Int,
    val resourceUri: String,
    val eventUri: String?,
    val name: String,
    val choices: String?,
    val active: Boolean,
    val required: Boolean,
    val question: EventTicketInfoFieldQuestion?,
    val orderId: Int?
) {
    /** The field's kind, matched against EventTicketInfoFieldEnumChoiceModel titles. */
    val fieldType: String?
        get() = choices

    /**
     * Alias only, so copying with a new name changes title too.
     */
    val title: String
        get() = name

    val isRequired: Boolean
        get() = required

    /** The question with its options, when the field is backed by one. */
    val multipleChoice: EventTicketInfoFieldQuestion?
        get() = question
}
