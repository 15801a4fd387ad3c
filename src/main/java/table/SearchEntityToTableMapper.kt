/*
 * Pairs with SearchTableToEntityMapper: the name written here is parsed back by
 * SearchType.valueOf, so renaming a SearchType constant breaks rows already stored.
 */
package table

import app.mapper2.Mapper
import app.search.RecentSearch
import search.model.SearchQuery

/**
 * A query to its stored row, keyed by the query text, typed by the SearchType's name.
 */
class SearchEntityToTableMapper : Mapper<SearchQuery, RecentSearch> {
    override fun map(input: SearchQuery): RecentSearch =
        RecentSearch(input.query, input.type.name, input.lastUseTime)
}
