/*
 * Fetches the category list by delegating straight to the event repository.
 */
package app.usecase3

import app.repository.EventRepository

class GetCategoriesUseCase(private val repository: EventRepository) {

    suspend fun getCategories() = repository.getCategoryList()

}
