/*
 * Declares the remote news calls: a paged list filtered by a query string, the list of categories,
 * and a single item fetched by its id.
 */
package br.com.velrerix.data.data_sources.news

import br.com.velrerix.data.network.model.base.PagedListResponse
import br.com.velrerix.models.BaseListResponse
import br.com.velrerix.models.News
import br.com.velrerix.models.NewsCategory

interface NewsRemoteDataSource {
    suspend fun getNews(query: String, page: Long, lastId: Long?): PagedListResponse<News>

    suspend fun getNewsCategories(): BaseListResponse<NewsCategory>

    suspend fun getNewsDetail(id: Int): News
}
