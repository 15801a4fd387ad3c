package event.model

/**
 * One picture of an event's gallery; image is the full picture, appImage the one sized for the app
 * and thumbnail the small one.
 */
data class EventImage(
    val id: Int,
    val resourceUri: String,
    val eventUri: String?,
    val image: String,
    val appImage: String?,
    val mainColor: String?,
    val thumbnail: String?
)
