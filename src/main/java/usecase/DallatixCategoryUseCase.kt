/*
 * Passes a paged category query straight to the repository and returns its flow of pages
 * unchanged, with nullable flags handed on exactly as given.
 */
package usecase

import app.paging.PagedList
import app.repository.DallatixRepository
import br.com.velrerix.domain.model.dallatix.DallatixCategory
import kotlinx.coroutines.flow.Flow

class DallatixCategoryUseCase(
    private val repository: DallatixRepository,
) {
    fun getDallatixCategories(
        offset: Int,
        limit: Int,
        hasPreaches: Boolean?,
        isFeatured: Boolean?
    ): Flow<PagedList<DallatixCategory>> {
        return repository.observeDallatixCategories(
            offset,
            limit,
            hasPreaches,
            isFeatured
        )
    }
}
