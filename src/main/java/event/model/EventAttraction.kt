/*
 * Immutable attraction record where only id, name and the two URIs are required.
 */
package event.model

data class EventAttraction(
    val id: Int,
    val resourceUri: String,
    val name: String,
    val title: String?,
    val description: String?,
    val photo: String?,
    val url: String?,
    val eventUri: String
)
