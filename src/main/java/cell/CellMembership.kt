/*
 * Holds one cell member's profile details, with an optional photo attached.
 */
package cell

data class CellMembership(
    val name: String,
    val birthday: String,
    val email: String,
    val cellphone: String,
    val hasWhatsapp: Boolean,
    val tertiaryGroup: String,
    val cellMembershipPhoto: CellMembershipPhoto?
)
