package s8

/**
 * One tag of the small-group tag strip: the group's name, whether the tag reacts to taps (toggles
 * its selected state) and whether it carries the group icon (shown when the strip has no title to
 * say what the tags are).
 */
data class SmallGroupTagModel(
    val name: String,
    val isSelectable: Boolean,
    val showIcon: Boolean,
)
