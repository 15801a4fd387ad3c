/*
 * Every list call answers with one page built by page, either empty or holding the constructor's
 * categories, so use cases get a value without a network. Calls the tests don't use throw as soon
 * as they are made, not when collected. Tests set playResult beforehand to choose what reporting a
 * play returns, and read seriesLimit, seriesOffset and plays after the use case runs.
 */
package usecase

import app.dallatix.Dallatix
import app.dallatix.DallatixPlay
import app.dallatix.DallatixSeries
import app.paging.PageMeta
import app.paging.PagedList
import app.repository.DallatixRepository
import br.com.velrerix.common.model.Result
import br.com.velrerix.domain.model.dallatix.DallatixCategory
import filter.FilterItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import java.util.Date

/** A sermon repository for tests: keeps the filters, records the paging and plays it is sent. */
class RecordingDallatixRepository(
    private val categories: List<DallatixCategory> = emptyList(),
    var playResult: Result<Unit> = Result.Success(Unit),
) : DallatixRepository {
    private var filters: List<FilterItem<Any>> = emptyList()
    /**
     * Null until the filtered-series call runs, so a test can tell whether it was made at all.
     */
    var seriesLimit: Int? = null
    var seriesOffset: Int? = null
    val plays = mutableListOf<Pair<Int, DallatixPlay>>()

    /**
     * One page whose last meta value is the item count, e.g. three categories give 3L; the other
     * meta values are fixed.
     */
    private fun <T> page(items: List<T>) = PagedList(PageMeta(10L, null, 0L, items.size.toLong()), items)

    override fun setCategories(categories: List<FilterItem<Any>>) { filters = categories }
    override fun getCategories(): List<FilterItem<Any>> = filters
    override fun observeDallatix(id: Int): Flow<Dallatix> = error("not used")
    override fun observePreaches(page: Int?, limit: Int?, categoryId: Int?, query: String?, isFeatured: Boolean?) =
        flowOf(page<Dallatix>(emptyList()))

    override fun observeFilteredPreaches(
        page: Int?, limit: Int?, isFeatured: Boolean?, categoryIds: List<Int>?, hasMedia: Boolean?,
        hasAudio: Boolean?, hasVideo: Boolean?, query: String?, hasDownloads: Boolean?, authorIds: List<Int>?,
        canShare: Boolean?, isActive: Boolean?, isVisible: Boolean?, isSmallGroup: Boolean?, updatedFrom: Date?,
        updatedTo: Date?, isSeries: Boolean?, isSoldOut: Boolean?,
    ): Flow<PagedList<DallatixSeries>> {
        // The implementation takes (limit, offset, ...) in these first two positions.
        seriesLimit = page
        // With this mapping, a call for limit 10 and offset 20 stores 10 and 20.
        seriesOffset = limit
        return flowOf(page<DallatixSeries>(emptyList()))
    }

    override fun observeQuery(): Flow<String> = flowOf("token")
    override fun observePreachesByPage(page: Int, limit: Int, categoryId: Int, isFeatured: Int?) =
        flowOf(page<Dallatix>(emptyList()))
    override fun observeDetail(id: Int): Flow<DallatixSeries> = error("not used")
    override suspend fun reportDallatix(id: Int, request: DallatixPlay): Result<Unit> {
        // Recorded before returning, so even a failing playResult leaves the play in the list, in
        // call order with repeats kept.
        plays.add(id to request)
        return playResult
    }
    /**
     * Serves the constructor's categories, not the filters set through setCategories.
     */
    override fun observeDallatixCategories(page: Int, limit: Int, isFeatured: Boolean?, hasMedia: Boolean?) =
        flowOf(page(categories))
}
