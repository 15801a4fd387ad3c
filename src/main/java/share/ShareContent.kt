/*
 * Data for one share action; only section is mandatory.
 */
package share

data class ShareContent(
    val contentId: Int?,
    val shareUrl: String?,
    val section: String,
    val subgroup: String?,
    val contentName: String?
)
