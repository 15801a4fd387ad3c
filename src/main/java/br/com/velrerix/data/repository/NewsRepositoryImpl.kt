/*
 * Serves news data straight from the remote data source, with no local cache, mapping responses
 * into domain types. The detail call is exposed as a flow. The list and category calls are suspend
 * functions that run inside safeApiCall and build the Result.Success branch themselves from the
 * mapped response.
 */
package br.com.velrerix.data.repository

import app.repository.NewsRepository
import app.paging.PagedList
import br.com.velrerix.common.model.Result
import br.com.velrerix.data.data_sources.news.NewsRemoteDataSource
import br.com.velrerix.data.network.util.safeApiCall
import br.com.velrerix.data.network.util.unsafeApiCall
import br.com.velrerix.models.News
import br.com.velrerix.presentation.base.components.CategoryType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import news.mapping.NewsCategoryMapper
import paging.PagedListResponseMapper

internal class NewsRepositoryImpl(
    private val newsRemoteDataSource: NewsRemoteDataSource,
    private val pagedListResponseToPagedListMapper: PagedListResponseMapper<News, News>,
    private val newsCategoryToCategoryTypeMapper: NewsCategoryMapper
) : NewsRepository {
    override fun observeNews(newsId: Int): Flow<News> {
        // The flow is cold, so the request runs only when it is collected, once per collector, and
        // emits a single value; flowOn moves the request and emit onto Dispatchers.IO.
        return flow { unsafeApiCall { emit(newsRemoteDataSource.getNewsDetail(newsId)) } }
            .flowOn(Dispatchers.IO)
    }

    override suspend fun getNews(bundleId: String, offset: Long, category: Long?): Result<PagedList<News>> = safeApiCall {
        val response = newsRemoteDataSource.getNews(bundleId, offset, category)
        // The offset and category are passed to the data source unchanged, including a null
        // category.
        return@safeApiCall Result.Success(pagedListResponseToPagedListMapper.map(response))
    }

    override suspend fun getNewsCategories(): Result<List<CategoryType>> = safeApiCall {
        val response = newsRemoteDataSource.getNewsCategories()
        // Only the response's objects list is mapped; any other fields of the category response
        // are dropped.
        return@safeApiCall Result.Success(newsCategoryToCategoryTypeMapper.map(response.objects))
    }
}
