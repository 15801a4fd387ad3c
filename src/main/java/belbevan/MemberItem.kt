/*
 * Wraps a member search result for a list row: name comes from entity.name, subtitle from
 * entity.photo, and onMemberClick handles clicks.
 */
package belbevan

import function.types.ClickCallback
import cell.SearchMemberCellMembership

class MemberItem(
    val entity: SearchMemberCellMembership,
    onMemberClick: ClickCallback<in MemberItem, Unit>,
) {
    val onMemberClick: ClickCallback<MemberItem, Unit> = onMemberClick

    val name: String
        get() = entity.name

    val subtitle: String?
        get() = entity.photo
}
