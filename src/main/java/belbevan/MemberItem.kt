package belbevan

import function.types.ClickCallback
import cell.SearchMemberCellMembership

class MemberItem(
    val entity: SearchMemberCellMembership,
    onMemberClick: ClickCallback<in MemberItem, Unit>,
) {
    /**
     * Unchecked cast narrowing the contravariant callback so it can be stored and invoked with
     * this item.
     */
    val onMemberClick = onMemberClick as ClickCallback<MemberItem, Unit>

    val name: String
        get() = entity.name

    /**
     * Subtitle is taken from the entity's photo field.
     */
    val subtitle: String?
        get() = entity.photo
}
