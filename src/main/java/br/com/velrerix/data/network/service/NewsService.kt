/*
 * Retrofit suspend calls for news on host-root v1 paths, each returning the raw Response. The
 * categories from getNewsCategories can filter the paged list.
 */
package br.com.velrerix.data.network.service

import br.com.velrerix.data.network.model.base.PagedListResponse
import br.com.velrerix.models.BaseListResponse
import br.com.velrerix.models.News
import br.com.velrerix.models.NewsCategory
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * News of the church's bundle, paged by offset and optionally filtered by category.
 */
interface NewsService {

    /**
     * bundle_id is always sent; a null category drops that filter and lists every category.
     */
    @GET("/api/v1/news/")
    suspend fun getNews(
        @Query("bundle_id") bundleId: String,
        @Query("offset") offset: Long,
        @Query("category") category: Long?,
    ): Response<PagedListResponse<News>>

    @GET("/api/v1/news/category/")
    suspend fun getNewsCategories(): Response<BaseListResponse<NewsCategory>>

    /**
     * One news item by Int id, in the same model as the list items.
     */
    @GET("/api/v1/news/{id}/")
    suspend fun getNewsDetail(@Path("id") id: Int): Response<News>
}
