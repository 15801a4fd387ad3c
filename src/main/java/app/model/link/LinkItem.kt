/*
 * Holds a label, a link and an enabled flag, all nullable.
 */
package app.model.link

class LinkItem(
    val label: String?,
    val link: String?,
    val enabled: Boolean?
)
