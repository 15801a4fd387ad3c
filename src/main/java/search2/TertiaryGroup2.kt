/*
 * Immutable record holding a group's id, name, address, active flag and resource URI.
 */
package search2

data class TertiaryGroup2(
    val id: Long,
    val name: String,
    val address: String,
    val isActive: Boolean,
    val resourceURI: String
) {
    /**
     * Lists all five properties under the label TertiaryGroupSearch.
     */
    override fun toString(): String {
        return "TertiaryGroupSearch(id=$id, name=$name, address=$address, isActive=$isActive, resourceURI=$resourceURI)"
    }
}
