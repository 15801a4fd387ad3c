/*
 * Exposes small groups as a cold Flow. Each collection fetches one page from SmallGroupDataSource,
 * maps the paged response to a PagedList of SmallGroup and emits it once.
 */
package br.com.velrerix.data.repository

import br.com.velrerix.data.data_sources.smallgroup.SmallGroupDataSource
import br.com.velrerix.data.network.model.smallgroup.SmallGroupResponse
import br.com.velrerix.data.network.util.unsafeApiCall
import br.com.velrerix.domain.model.smallgroup.SmallGroup
import br.com.velrerix.domain.model.smallgroup.SmallGroupContentOf
import app.paging.PagedList
import app.repository.SmallGroupRepository
import paging.PagedListResponseMapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SmallGroupRepositoryImpl(
    private val smallGroupRemoteDataSource: SmallGroupDataSource,
    private val smallGroupResponseToEntityPagedListMapper: PagedListResponseMapper<SmallGroupResponse, SmallGroup>,
    private val dispatcher: CoroutineDispatcher
) : SmallGroupRepository {
    override fun getSmallGroupContents(page: Int, limit: Int, hasContentOf: SmallGroupContentOf?): Flow<PagedList<SmallGroup>> = flow {
        // Unlike the other repositories here, this one uses unsafeApiCall, and the flow's element
        // type has no Result wrapper.
        unsafeApiCall {
            // A null hasContentOf passes null as the title argument.
            val pageListResponse = smallGroupRemoteDataSource.getSmallGroups(page, limit, hasContentOf?.title)
            emit(smallGroupResponseToEntityPagedListMapper.map(pageListResponse))
        }
    }.flowOn(dispatcher)
}
