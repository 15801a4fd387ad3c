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
}
