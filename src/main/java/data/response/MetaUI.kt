/*
 * Carries paging metadata: next offset, total item count, and whether another page follows.
 */
package data.response

data class MetaUI(
    val nextOffset: Long,
    val totalItems: Long,
    val hasNextPage: Boolean,
)
