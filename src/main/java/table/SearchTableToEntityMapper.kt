/*
 * Inverse of SearchEntityToTableMapper; the query text and the last-use time are copied as they
 * are.
 */
package table

import app.mapper2.Mapper
import app.search.RecentSearch
import br.com.velrerix.domain.model.search.SearchType
import search.model.SearchQuery

/**
 * A stored row back to a query; the type column holds the SearchType's name.
 */
class SearchTableToEntityMapper : Mapper<RecentSearch, SearchQuery> {
    /**
     * valueOf throws IllegalArgumentException when the stored type names no current SearchType
     * constant.
     */
    override fun map(input: RecentSearch): SearchQuery =
        SearchQuery(input.query, SearchType.valueOf(input.type), input.lastUseTime)
}
