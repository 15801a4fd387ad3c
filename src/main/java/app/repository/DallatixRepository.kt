/*
 * Declares the sermon-data contract. It has a category list that callers set and read back
 * synchronously, and Flow observers for single items, pages, details, categories and the search
 * query. It also has one suspend call that reports a play and returns Result. Paged results come
 * as a PagedList of Dallatix or of DallatixSeries, depending on the method.
 */
package app.repository

import app.paging.PagedList
import app.dallatix.Dallatix
import app.dallatix.DallatixPlay
import app.dallatix.DallatixSeries
import filter.FilterItem
import br.com.velrerix.common.model.Result
import br.com.velrerix.domain.model.dallatix.DallatixCategory
import kotlinx.coroutines.flow.Flow
import java.util.Date

interface DallatixRepository {
    /**
     * Neither this nor getCategories suspends or returns a Flow, so both run on the caller's
     * thread.
     */
    fun setCategories(categories: List<FilterItem<Any>>)
    fun getCategories(): List<FilterItem<Any>>
    fun observeDallatix(id: Int): Flow<Dallatix>
    fun observePreaches(
        page: Int?,
        limit: Int?,
        categoryId: Int?,
        query: String?,
        isFeatured: Boolean?,
    ): Flow<PagedList<Dallatix>>
    /**
     * Every filter is nullable. This returns DallatixSeries pages, where observePreaches returns
     * Dallatix pages.
     */
    fun observeFilteredPreaches(
        page: Int?,
        limit: Int?,
        isFeatured: Boolean?,
        categoryIds: List<Int>?,
        hasMedia: Boolean?,
        hasAudio: Boolean?,
        hasVideo: Boolean?,
        query: String?,
        hasDownloads: Boolean?,
        authorIds: List<Int>?,
        canShare: Boolean?,
        isActive: Boolean?,
        isVisible: Boolean?,
        isSmallGroup: Boolean?,
        updatedFrom: Date?,
        updatedTo: Date?,
        isSeries: Boolean?,
        isSoldOut: Boolean?,
    ): Flow<PagedList<DallatixSeries>>

    fun observeQuery(): Flow<String>
    /**
     * Unlike the other observers, this one takes isFeatured as an Int?, and page, limit and
     * categoryId are required.
     */
    fun observePreachesByPage(page: Int, limit: Int, categoryId: Int, isFeatured: Int?): Flow<PagedList<Dallatix>>
    fun observeDetail(id: Int): Flow<DallatixSeries>
    suspend fun reportDallatix(id: Int, request: DallatixPlay): Result<Unit>
    fun observeDallatixCategories(page: Int, limit: Int, isFeatured: Boolean?, hasMedia: Boolean?): Flow<PagedList<DallatixCategory>>
}
