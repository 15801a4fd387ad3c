/*
 * Shares content by mapping both ways, all inside safeApiCall. The domain ShareContent is mapped
 * to a request and posted via ShareDataSource, and the returned response is mapped back to a
 * ShareContent.
 */
package br.com.velrerix.data.repository

import br.com.velrerix.common.model.Result
import br.com.velrerix.data.data_sources.share.ShareDataSource
import br.com.velrerix.data.network.model.share.ShareContentRequest
import br.com.velrerix.data.network.model.share.ShareContentResponse
import br.com.velrerix.data.network.util.safeApiCall
import app.mapper2.Mapper
import app.repository.ShareContentRepository
import share.ShareContent

class ShareRepositoryImpl(
    private val remoteDataSource: ShareDataSource,
    private val shareContentResponseToEntityMapper: Mapper<ShareContentResponse, ShareContent>,
    private val shareContentToRequestMapper: Mapper<ShareContent, ShareContentRequest>,
) : ShareContentRepository {
    override suspend fun shareContent(shareContent: ShareContent): Result<ShareContent> = safeApiCall {
        val internalShareContent = shareContentToRequestMapper.map(shareContent)
        val shareContentResponse = remoteDataSource.postShare(internalShareContent)
        // The caller gets the content built from the server's response, not the object it passed
        // in.
        Result.Success(data = shareContentResponseToEntityMapper.map(shareContentResponse))
    }
}
