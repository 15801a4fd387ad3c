/*
 * Immutable category record whose fields are all non-null, with mainColor kept as text.
 */
package event.model

data class EventCategory(
    val id: Int,
    val resourceUri: String,
    val title: String,
    val image: String,
    val mainColor: String,
    val onBlacklist: Boolean
)
