/*
 * Passes through the repository's observation of the news item with the given id.
 */
package news

import app.repository.NewsRepository

class NewsFlowUseCase(private val repository: NewsRepository) {
    fun observeNews(id: Int) = repository.observeNews(id)
}
