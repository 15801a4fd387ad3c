/*
 * Uses a Flow to observe one news item, and suspend calls wrapped in Result to search news by
 * query and period and to list categories.
 */
package app.repository

import br.com.velrerix.common.model.Result
import br.com.velrerix.models.News
import br.com.velrerix.presentation.base.components.CategoryType
import app.paging.PagedList
import kotlinx.coroutines.flow.Flow

interface NewsRepository {
    fun observeNews(newsId: Int): Flow<News>
    suspend fun getNews(query: String, period: Long, limit: Long?): Result<PagedList<News>>
    suspend fun getNewsCategories(): Result<List<CategoryType>>
}
