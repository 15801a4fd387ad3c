package search.model

import br.com.velrerix.domain.model.search.SearchType
import java.util.Calendar

/**
 * The time defaults to the moment of construction, so two searches built apart differ even with
 * the same query and type.
 */
data class SearchQuery(val query: String, val type: SearchType, val lastUseTime: Calendar = Calendar.getInstance()) {
    /** The text shown in the history list: the query without surrounding blanks. */
    val displayName: String get() = query.trim()
}
