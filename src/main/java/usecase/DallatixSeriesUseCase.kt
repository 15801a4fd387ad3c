/*
 * Turns a list of filter items into the flat arguments of a single repository query for pages of
 * series. Most flags depend only on whether a filter type appears at all: present gives true, and
 * absent gives null rather than false. Only DATE and CATEGORY items have their values read.
 * Explicit parameters go through as given.
 */
package usecase

import app.paging.PagedList
import app.dallatix.DallatixSeries
import app.repository.DallatixRepository
import br.com.velrerix.domain.model.filter.FilterType
import br.com.velrerix.domain.model.dallatix.DallatixCategory
import filter.FilterItem
import kotlinx.coroutines.flow.Flow
import java.util.Calendar
import java.util.Date

class DallatixSeriesUseCase(
    private val repository: DallatixRepository,
) {
    fun getDallatixSeries(
        offset: Int?,
        limit: Int?,
        isFeatured: Boolean? = null,
        smallGroupIds: List<Int>? = null,
        isWatched: Boolean? = null,
        isNew: Boolean? = null,
        isFavorite: Boolean? = null,
        search: String? = null,
        hasPlaylist: Boolean? = null,
        categoryIds: List<Int>? = null,
        filterItems: List<FilterItem<Any>>,
    ): Flow<PagedList<DallatixSeries>> {
        // A DALLATIX_SERIES filter wins and forces false; otherwise DALLATIX gives true, and neither
        // gives null.
        val hasMedia = filterItems.firstOrNull { it.type == FilterType.DALLATIX_SERIES }?.let {
            false
        } ?: if (filterItems.any { it.type == FilterType.DALLATIX }) true else null

        // Only the first DATE item counts, and a value that is not a Date yields null instead of
        // throwing.
        val fromDate = filterItems.firstOrNull { it.type == FilterType.DATE }?.value as? Date

        // Computed at call time: called on 15 March, it gives a Date on 15 February at the same
        // time of day.
        val lastMonth = if (filterItems.any { it.type == FilterType.LAST_MONTH }) {
            Calendar.getInstance().apply { add(Calendar.MONTH, -1) }.time
        } else null

        // A category without a DallatixCategory value maps to id 0; an empty result becomes null so
        // it never filters.
        val filteredCategoryIds = filterItems.filter { it.type == FilterType.CATEGORY }.map {
            (it.value as? DallatixCategory)?.id ?: 0
        }.takeIf { it.isNotEmpty() }

        // Unlike hasMedia, these flags are never false, and duplicate items of one type change
        // nothing.
        val hasAudio = if (filterItems.any { it.type == FilterType.AUDIO }) true else null
        val hasText = if (filterItems.any { it.type == FilterType.TEXT }) true else null
        val hasVideoMedia = if (filterItems.any { it.type == FilterType.VIDEO }) true else null
        val currentMonth = if (filterItems.any { it.type == FilterType.THIS_MONTH }) true else null
        val currentWeek = if (filterItems.any { it.type == FilterType.THIS_WEEK }) true else null

        // The repository takes limit before offset, the reverse of this method's parameters.
        // Explicit categoryIds replace the filter-derived ids entirely, even when the list is
        // empty.
        return repository.observeFilteredPreaches(
            limit, offset, isFeatured, smallGroupIds, isWatched, isNew, isFavorite,
            search, hasPlaylist, categoryIds ?: filteredCategoryIds, hasMedia, hasAudio,
            hasVideoMedia, hasText, lastMonth, fromDate, currentMonth, currentWeek
        )
    }
}
