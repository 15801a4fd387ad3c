/*
 * Fetches a page of news for the current session's bundle id, starting from next, with an optional
 * limit.
 */
package news

import analytics.SessionManager
import app.repository.NewsRepository

class NewsPageUseCase(private val repository: NewsRepository) {
    suspend operator fun invoke(next: Long, limit: Long? = null) =
        repository.getNews(SessionManager.getInstance().bundleId, next, limit)
}
