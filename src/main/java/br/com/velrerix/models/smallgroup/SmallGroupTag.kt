/*
 * Turns a small group and the user's standing into one row; @JvmOverloads lets Java callers omit
 * membershipId, which then stays null.
 */
package br.com.velrerix.models.smallgroup

/**
 * A small group as one tag of the small-groups screen: where it stands for the session user
 * (approved or pending membership, or not joined) and, for a membership, its id.
 */
class SmallGroupTag @JvmOverloads constructor(
    val id: Long,
    val name: String,
    val description: String?,
    val status: Status,
    val resourceUri: String,
    val membershipId: Long? = null
) {
    enum class Status { APPROVED, PENDING, UNKNOWN }
}
