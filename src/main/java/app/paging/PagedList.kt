/*
 * Pairs one page of items with the PageMeta that describes that page.
 */
package app.paging

data class PagedList<T>(
    val meta: PageMeta,
    val items: List<T>
)
