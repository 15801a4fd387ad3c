package feeling

import app.model.link.LinkItem

/**
 * A feeling check-in: the type picked, and once the server has answered, its id and the group
 * (`type`, the server's feeling_group) that picks the next dialog. A follow-up carries either a
 * testimony or a prayer request (`linkItem`: the request text, its kind and the form's flag).
 */
data class Feeling(
    val id: Int?,
    val feelingType: String,
    val type: String?,
    val description: String?,
    val testimony: Testimony?,
    val linkItem: LinkItem?
)
