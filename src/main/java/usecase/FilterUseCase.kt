package usecase

import app.repository.DallatixRepository
import filter.FilterItem

class FilterUseCase(
    private val repository: DallatixRepository,
) {
    /**
     * Replaces the repository's filter items with the given list.
     */
    fun saveFilters(filters: List<FilterItem<Any>>) {
        repository.setCategories(filters)
    }

    /** The same as [saveFilters], for callers that invoke the use case directly. */
    operator fun invoke(filters: List<FilterItem<Any>>) = saveFilters(filters)
}
