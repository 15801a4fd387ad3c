/*
 * Checks how LiveRepositoryImpl.getLives picks the offset to request from the page meta it is
 * given. It uses a GeneralService whose getTransmissions records each offset and answers with one
 * transmission, plus meta holding limit 20, total 100 and the requested offset. Results pass
 * through the real PagedListResponseMapper, so the meta returned by the first call is exactly what
 * the second call receives.
 */
package br.com.velrerix.data.repository

import app.live.mapper.LiveTransmissionMapper
import app.mapper2.Mapper
import app.mapper2.NullableListMapperImpl
import app.paging.PageMeta
import br.com.velrerix.common.model.Result
import br.com.velrerix.data.network.model.acceptjesus.AcceptJesusRequest
import br.com.velrerix.data.network.model.acceptjesus.AcceptJesusResponse
import br.com.velrerix.data.network.model.base.MetaResponse
import br.com.velrerix.data.network.model.base.PagedListResponse
import br.com.velrerix.data.network.model.live.LiveHomeResponse
import br.com.velrerix.data.network.model.live.LiveReactionPageRequest
import br.com.velrerix.data.network.model.live.LiveReactionSummaryPageResponse
import br.com.velrerix.data.network.model.live.LiveTransmissionResponse
import br.com.velrerix.data.network.model.requestprayer.RequestPrayerRequest
import br.com.velrerix.data.network.service.GeneralService
import kotlinx.coroutines.runBlocking
import live.model.LiveHome
import br.com.velrerix.data.network.model.institutionalpage.InstitutionalPageGroupMenu
import br.com.velrerix.models.BaseListResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import paging.MetaResponseMapper
import paging.PagedListResponseMapper
import retrofit2.Response

class LiveRepositoryImplTest {

    private class TransmissionsService : GeneralService {
        /**
         * Offsets in call order; the assertion compares the whole list.
         */
        val offsets = mutableListOf<Long>()

        override suspend fun getTransmissions(offset: Long): Response<PagedListResponse<LiveTransmissionResponse>> {
            offsets += offset
            // The item's first value is offset + 1, so the item on each page differs.
            val item = LiveTransmissionResponse(offset + 1, "Culto", null, "2026-12-13T19:30:00", null, false, null, null)
            // The meta echoes the requested offset with limit 20, so the page after offset 0
            // starts at 20.
            return Response.success(PagedListResponse(MetaResponse(20, "next", offset, 100), listOf(item)))
        }

        /**
         * Every other service call throws, so the test fails if getLives uses anything but
         * getTransmissions.
         */
        override suspend fun getLiveHome(): Response<LiveHomeResponse> = error("not used")
        override suspend fun getLiveReactions(id: Long): Response<LiveReactionSummaryPageResponse> = error("not used")
        override suspend fun postLiveReactions(id: Long, request: LiveReactionPageRequest): Response<LiveReactionSummaryPageResponse> = error("not used")
        override suspend fun sendAcceptJesus(request: AcceptJesusRequest): Response<AcceptJesusResponse> = error("not used")
        override suspend fun sendRequestPrayer(request: RequestPrayerRequest): Response<Unit> = error("not used")
        override suspend fun getMenuPages(): Response<BaseListResponse<InstitutionalPageGroupMenu>> = error("not used")
        override suspend fun getHome(homeType: String, id: Int?): Response<br.com.velrerix.data.network.model.home.HomeResponse> = error("not used")
    }

    /**
     * The home mapper throws on use, since getLives only goes through the paged list mapper.
     */
    private fun repository(service: GeneralService) = LiveRepositoryImpl(
        service,
        object : Mapper<LiveHomeResponse, LiveHome> {
            override fun map(input: LiveHomeResponse): LiveHome = error("not used")
        },
        PagedListResponseMapper(MetaResponseMapper(), NullableListMapperImpl(LiveTransmissionMapper()))
    )

    @Test
    fun transmissionsStartAtOffsetZeroThenContinueAfterTheLastPage() = runBlocking {
        val service = TransmissionsService()
        val repository = repository(service)

        // A null meta means no page has been loaded yet, so the request starts at offset 0.
        val first = repository.getLives(null)
        assertTrue(first is Result.Success)
        val meta = (first as Result.Success).data.meta
        repository.getLives(meta)
        // A meta built by hand at offset 40 with limit 20 leads to offset 60, which shows the next
        // offset is offset plus limit and not a fixed step.
        repository.getLives(PageMeta(limit = 20, next = "more", offset = 40, total = 100))

        // no page yet: 0; after the page at 0 with limit 20: 20; after limit 20 at 40: 60
        assertEquals(listOf(0L, 20L, 60L), service.offsets)
    }
}
