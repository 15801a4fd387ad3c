/*
 * A page has a successor when next is non-blank; endOffset is limit plus offset.
 */
package app.paging

val PageMeta.hasNextPage: Boolean
    get() = !next.isNullOrBlank()

val PageMeta.endOffset: Long
    get() = limit + offset
