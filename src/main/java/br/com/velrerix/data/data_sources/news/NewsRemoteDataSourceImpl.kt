/*
 * Wraps NewsService calls and turns each Retrofit Response into either its body or an
 * HttpException. Each call also requires a non-null body, so a successful response without a body
 * is thrown as well instead of being returned.
 */
package br.com.velrerix.data.data_sources.news

import br.com.velrerix.data.network.model.base.PagedListResponse
import br.com.velrerix.data.network.service.NewsService
import br.com.velrerix.models.BaseListResponse
import br.com.velrerix.models.News
import br.com.velrerix.models.NewsCategory
import retrofit2.HttpException

class NewsRemoteDataSourceImpl(
    private val service: NewsService
) : NewsRemoteDataSource {

    override suspend fun getNews(
        query: String,
        page: Long,
        lastId: Long?
    ): PagedListResponse<News> {
        // query, page and lastId are passed on unchanged, including a null lastId.
        val response = service.getNews(query, page, lastId)

        // For example, a 204 response counts as successful but has no body, so it takes the else
        // branch and throws.
        if (response.isSuccessful && response.body() != null) {
            return response.body()!!
        } else {
            throw HttpException(response)
        }
    }

    override suspend fun getNewsCategories(): BaseListResponse<NewsCategory> {
        val response = service.getNewsCategories()

        if (response.isSuccessful && response.body() != null) {
            return response.body()!!
        } else {
            throw HttpException(response)
        }
    }

    override suspend fun getNewsDetail(id: Int): News {
        val response = service.getNewsDetail(id)

        if (response.isSuccessful && response.body() != null) {
            return response.body()!!
        } else {
            throw HttpException(response)
        }
    }

}
