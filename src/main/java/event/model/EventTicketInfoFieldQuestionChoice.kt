/*
 * One selectable answer for a question, linked back to that question through questionUri.
 */
package event.model

public data class EventTicketInfoFieldQuestionChoice(
    val id: Int,
    val name: String,
    val isOther: Boolean,
    val resourceUri: String,
    val questionUri: String
)
