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
        hasPreaches: Boolean? = null,
        authorIds: List<Int>? = null,
        canShare: Boolean? = null,
        canDownload: Boolean? = null,
        hasVideo: Boolean? = null,
        query: String? = null,
        hasPlaylist: Boolean? = null,
        categoryIds: List<Int>? = null,
        dallatixSeriesFilterModelList: List<FilterItem<Any>>,
    ): Flow<PagedList<DallatixSeries>> {
        // A DALLATIX_SERIES filter wins and forces false; otherwise DALLATIX gives true, and neither
        // gives null.
        val hasMedia = dallatixSeriesFilterModelList.firstOrNull { it.type == FilterType.DALLATIX_SERIES }?.let {
            false
        } ?: if (dallatixSeriesFilterModelList.any { it.type == FilterType.DALLATIX }) true else null

        // Only the first DATE filter counts, and a value that is not a Date yields null.
        val fromDate = dallatixSeriesFilterModelList.firstOrNull { it.type == FilterType.DATE }?.value as? Date

        // Computed at call time, so the date moves with the current clock.
        val lastMonth = if (dallatixSeriesFilterModelList.any { it.type == FilterType.LAST_MONTH }) {
            Calendar.getInstance().apply { add(Calendar.MONTH, -1) }.time
        } else null

        // A category without a DallatixCategory value maps to id 0; an empty result becomes null so
        // it never filters.
        val filteredCategoryIds = dallatixSeriesFilterModelList.filter { it.type == FilterType.CATEGORY }.map {
            (it.value as? DallatixCategory)?.id ?: 0
        }.takeIf { it.isNotEmpty() }

        // Each flag is true when present and null otherwise, never false, leaving absent filters
        // unapplied.
        val hasAudio = if (dallatixSeriesFilterModelList.any { it.type == FilterType.AUDIO }) true else null
        val hasText = if (dallatixSeriesFilterModelList.any { it.type == FilterType.TEXT }) true else null
        val hasVideoMedia = if (dallatixSeriesFilterModelList.any { it.type == FilterType.VIDEO }) true else null
        val currentMonth = if (dallatixSeriesFilterModelList.any { it.type == FilterType.THIS_MONTH }) true else null
        val currentWeek = if (dallatixSeriesFilterModelList.any { it.type == FilterType.THIS_WEEK }) true else null

        // Explicit categoryIds override the ones taken from filters; argument order must match the
        // repository signature.
        return repository.observeFilteredPreaches(
            offset, limit, hasPreaches, authorIds, canShare, canDownload, hasVideo,
            query, hasPlaylist, categoryIds ?: filteredCategoryIds, hasMedia, hasAudio,
            hasVideoMedia, hasText, lastMonth, fromDate, currentMonth, currentWeek
        )
    }
}
