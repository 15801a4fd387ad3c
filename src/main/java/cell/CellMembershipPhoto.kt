/*
 * Describes a member photo by its name, file string and content type.
 */
package cell

data class CellMembershipPhoto(
    val name: String,
    val file: String,
    val contentType: String
)
