/*
 * One answer to an info field, keyed by its id; info, image, upload and choice are each optional.
 */
package event.model

public data class EventTransactionTicketAdditionalInfoInput(
    val id: Int,
    val info: String?,
    val image: String?,
    val upload: String?,
    val choice: Int?
)
