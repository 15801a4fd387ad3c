package usecase

import app.repository.DallatixRepository
import filter.FilterItem

class FiltersUseCase(
    private val repository: DallatixRepository
) {
    /**
     * Returns the filter items currently held by the repository, unchanged.
     */
    fun getFilters(): List<FilterItem<Any>> { return repository.getCategories() }

    /** The same as [getFilters], for callers that invoke the use case directly. */
    operator fun invoke(): List<FilterItem<Any>> = getFilters()
}
