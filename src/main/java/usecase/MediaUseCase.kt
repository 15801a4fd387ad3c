package usecase

import app.paging.PagedList
import app.dallatix.Dallatix
import app.repository.DallatixRepository
import kotlinx.coroutines.flow.Flow

class MediaUseCase(
    private val repository: DallatixRepository,
) {
    /**
     * Pages preaches by offset and limit; nullable quiz, search and playlist arguments go to the
     * repository as given.
     */
    fun getMedia(
        offset: Int,
        limit: Int,
        quizzId: Int?,
        searchValue: String?,
        hasPlaylist: Boolean?,
    ): Flow<PagedList<Dallatix>> {
        return repository.observePreaches(offset, limit, quizzId, searchValue, hasPlaylist)
    }

    /**
     * The general sermon lookup under the names the list screens use: a page of the series
     * [categoryId] (all sermons when null), sorted by [orderField], highlighted only when [order].
     */
    operator fun invoke(limit: Int, offset: Int, categoryId: Int?, orderField: String?, order: Boolean?) =
        getMedia(limit, offset, categoryId, orderField, order)
}
