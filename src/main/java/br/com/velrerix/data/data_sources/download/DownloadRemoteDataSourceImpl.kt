/*
 * Implements the download remote data source by passing each call to DownloadService and
 * unwrapping the Retrofit response. Every method takes the same path: call the service, throw
 * HttpException when the response is not successful, and otherwise return the body under a
 * non-null assertion. No state is shared beyond the injected service, and the calls need no
 * particular order.
 */
package br.com.velrerix.data.data_sources.download

import br.com.velrerix.data.network.model.base.PagedListResponse
import br.com.velrerix.data.network.model.download.DownloadCategoryResponse
import br.com.velrerix.data.network.model.download.DownloadFolderContentResponse
import br.com.velrerix.data.network.model.download.DownloadFolderResponse
import br.com.velrerix.data.network.model.download.DownloadResponse
import br.com.velrerix.data.network.model.subscription.PostDownloadCountBody
import br.com.velrerix.data.network.service.DownloadService
import retrofit2.HttpException

class DownloadRemoteDataSourceImpl(val service: DownloadService) : DownloadRemoteDataSource {
    override suspend fun getDownloadHome(id: Int, page: Int, parentId: Int?, query: String?): DownloadFolderContentResponse {
        // A null parentId is sent as an empty string, and a value such as 12 becomes "12"; the
        // service takes that string first and id second.
        return with(service.getDownloadHome("${parentId ?: ""}", id, page, query)) {
            if (!isSuccessful) throw HttpException(this)

            // A successful response with an empty body makes !! throw NullPointerException rather
            // than HttpException.
            body()!!
        }
    }

    override suspend fun postDownloadCount(id: Int, active: Boolean, count: Int?): DownloadResponse {
        // active and count are wrapped into a PostDownloadCountBody, and a null count passes
        // through unchanged.
        return with(service.postDownloadCount(id, PostDownloadCountBody(active, count))) {
            if (!isSuccessful) throw HttpException(this)

            body()!!
        }
    }

    override suspend fun getDownload(id: Int): DownloadResponse {
        return with(service.getDownload(id)) {
            if (!isSuccessful) throw HttpException(this)

            body()!!
        }
    }

    override suspend fun getDownloadCategories(page: Int?, size: Int?): PagedListResponse<DownloadCategoryResponse> {
        return with(service.getDownloadCategories(page, size)) {
            if (!isSuccessful) throw HttpException(this)

            body()!!
        }
    }

    override suspend fun getDownloadFolderList(): List<DownloadFolderResponse> {
        return with(service.getDownloadFolderList()) {
            if (!isSuccessful) throw HttpException(this)

            body()!!
        }
    }

    override suspend fun getDownloadList(
        id: Int,
        page: Int,
        query: String?,
        categoryId: String?,
        orderBy: String?
    ): PagedListResponse<DownloadResponse> {
        return with(service.getDownloadList(id, page, query, categoryId, orderBy)) {
            if (!isSuccessful) throw HttpException(this)

            body()!!
        }
    }
}
