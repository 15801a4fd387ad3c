/*
 * Fetches download data from a remote data source, maps each response to a domain model and
 * exposes it as a Flow. Every public method builds a flow whose block runs inside unsafeApiCall,
 * makes one data source call, maps the response and emits a single value. flowOn(dispatcher) moves
 * that block onto the injected dispatcher, so the caller's context does not run it. The two paged
 * endpoints share the PagedListResponseMapper fields built at construction. Nothing is requested
 * until a flow is collected, and collecting it again runs its block again.
 */
package br.com.velrerix.data.repository

import br.com.velrerix.data.data_sources.download.DownloadRemoteDataSource
import br.com.velrerix.data.network.model.download.DownloadCategoryResponse
import br.com.velrerix.data.network.model.download.DownloadFolderContentResponse
import br.com.velrerix.data.network.model.download.DownloadFolderResponse
import br.com.velrerix.data.network.model.download.DownloadResponse
import br.com.velrerix.data.network.util.unsafeApiCall
import br.com.velrerix.domain.model.download.Download
import br.com.velrerix.domain.model.download.DownloadCategory
import br.com.velrerix.domain.model.download.DownloadFolder
import br.com.velrerix.domain.model.download.DownloadFolderContent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.download.mapper.DownloadFolderMapper
import paging.MetaResponseMapper
import paging.PagedListResponseMapper
import repository.DownloadRepository
import app.mapper2.Mapper
import app.mapper2.NullableListMapperImpl
import app.paging.PagedList

@Suppress("UNCHECKED_CAST")
class DownloadRepositoryImpl(
    private val downloadRemoteDataSource: DownloadRemoteDataSource,
    private val downloadResponseToEntityMapper: Mapper<DownloadResponse, Download>,
    private val downloadFolderResponseToEntityMapper: Mapper<DownloadFolderResponse, DownloadFolder>,
    private val downloadCategoryResponseToEntityMapper: Mapper<DownloadCategoryResponse, DownloadCategory>,
    private val downloadFolderContentResponseToEntityMapper: Mapper<DownloadFolderContentResponse, DownloadFolderContent>,
    private val dispatcher: CoroutineDispatcher,
) : DownloadRepository {
    /**
     * Built once per repository from the injected category mapper: MetaResponseMapper handles the
     * paging metadata and NullableListMapperImpl maps the category items.
     */
    val categoryPagedMapper =
        PagedListResponseMapper(metaMapper = MetaResponseMapper(), listMapper = NullableListMapperImpl(downloadCategoryResponseToEntityMapper))
    /**
     * Same pairing as categoryPagedMapper, but the items go through the download mapper.
     */
    val downloadPagedMapper =
        PagedListResponseMapper(metaMapper = MetaResponseMapper(), listMapper = NullableListMapperImpl(downloadResponseToEntityMapper))

    private var lastSyncTime: Long? = 0L

    override fun getDownloadListFlow(
        limit: Int,
        offset: Int,
        search: String?,
        categoriesFilter: List<Int>?,
        folderPath: String?,
    ): Flow<PagedList<Download>> =
        flow {
            unsafeApiCall {
                // "[1, 2, 3]" -> "1,2,3"
                val mappedList = categoriesFilter?.toString()?.replace(" ", "")?.removeSurrounding("[", "]")
                // mappedList is null when categoriesFilter is null. An empty list becomes an empty
                // string, because "[]" loses both of its brackets.
                val response =
                    downloadRemoteDataSource.getDownloadList(
                        limit,
                        offset,
                        search,
                        mappedList,
                        folderPath,
                    )
                // Produces a PagedList<Download> from the response's metadata and items, and the
                // flow emits it.
                val result = downloadPagedMapper.map(response)
                emit(result)
            }
        }.flowOn(dispatcher)

    override fun getDownloadCategoriesFlow(
        limit: Int?,
        offset: Int?,
    ): Flow<PagedList<DownloadCategory>> =
        flow {
            unsafeApiCall {
                val response = downloadRemoteDataSource.getDownloadCategories(limit, offset)
                val result = categoryPagedMapper.map(response)
                emit(result)
            }
        }.flowOn(dispatcher)

    override fun getDownloadHome(
        limit: Int,
        offset: Int,
        folderId: Long?,
        categoriesFilter: List<Int>?,
    ): Flow<DownloadFolderContent> =
        flow {
            unsafeApiCall {
                // Long.toInt keeps only the low 32 bits, so a folderId above Int.MAX_VALUE wraps
                // around. A null folderId stays null.
                val folderIdNull = folderId?.toInt()
                // Uses the same list-to-text join as getDownloadListFlow, for example listOf(4, 7)
                // becomes "4,7".
                val categories = categoriesFilter?.toString()?.replace(" ", "")?.removeSurrounding("[", "]")
                val response = downloadRemoteDataSource.getDownloadHome(limit, offset, folderIdNull, categories)
                emit(downloadFolderContentResponseToEntityMapper.map(response))
            }
        }.flowOn(dispatcher)

    override fun getDownloadFlow(downloadId: Int): Flow<Download> =
        flow {
            unsafeApiCall {
                val response = downloadRemoteDataSource.getDownload(downloadId)
                emit(downloadResponseToEntityMapper.map(response))
            }
        }.flowOn(dispatcher)

    /**
     * Posts a count for the download, then emits either the fully mapped download or a reduced
     * one, depending on the subscription flag in the response.
     */
    override fun postDownloadCountFlow(
        downloadId: Int,
        verifyPlans: Boolean,
        planId: Int?,
    ): Flow<Download> =
        flow {
            unsafeApiCall {
                val response = downloadRemoteDataSource.postDownloadCount(downloadId, verifyPlans, planId)
                val responseMapped = downloadResponseToEntityMapper.map(response)
                // The reduced Download takes its id from the downloadId argument, not from the
                // response. All of its other fields fall back to the Download constructor's
                // defaults.
                if (responseMapped.isSubscriptionLimited) {
                    // Only the id and the plans that unlock the download are passed on
                    val download =
                        Download(id = downloadId, subscriptionsList = responseMapped.subscriptionsList)
                    emit(download)
                } else {
                    emit(responseMapped)
                }
            }
        }.flowOn(dispatcher)

    private fun getDownloadFolderList(): Flow<List<DownloadFolder>> =
        flow {
            unsafeApiCall {
                val response = downloadRemoteDataSource.getDownloadFolderList()
                // The injected folder mapper must be a DownloadFolderMapper, because mapList is
                // reached only through this cast. Any other Mapper implementation makes the cast
                // throw ClassCastException inside the flow.
                emit((downloadFolderResponseToEntityMapper as DownloadFolderMapper).mapList(response))
            }
        }.flowOn(dispatcher)
}
