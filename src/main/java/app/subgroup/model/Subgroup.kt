/*
 * An immutable record for a subgroup, in which bonusUrl, visitorsGroup and masterChurchGroup may
 * be null.
 */
package app.subgroup.model

data class Subgroup(
    val id: Long,
    val name: String,
    val appId: String,
    val group: String,
    val bonusUrl: String?,
    val visitorsGroup: String?,
    val masterChurchGroup: String?,
    val totalTertiaryGroups: Int,
    val resourceUri: String
)
