/*
 * Serializable paging metadata (page size, next marker, offset, total) whose toString labels
 * itself Meta.
 */
package app.paging

data class PageMeta(
    val limit: Long,
    val next: String?,
    val offset: Long,
    val total: Long
) : java.io.Serializable {
    override fun toString(): String =
        "Meta(limit=$limit, next=$next, offset=$offset, total=$total)"

    companion object
}
