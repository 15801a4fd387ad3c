/*
 * Invokable wrapper that fetches the news categories from the repository.
 */
package news

import app.repository.NewsRepository

class NewsCategoriesUseCase(private val repository: NewsRepository) {
    suspend operator fun invoke() = repository.getNewsCategories()
}
