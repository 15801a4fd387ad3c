package br.com.velrerix.data.data_sources.cell

import br.com.velrerix.data.network.model.base.PagedListResponse
import br.com.velrerix.data.network.model.cell.CellMeetingCanceledRequest
import br.com.velrerix.data.network.model.cell.CellMeetingReportedRequest
import br.com.velrerix.data.network.model.cell.CellMeetingResponse
import br.com.velrerix.data.network.service.CellService
import retrofit2.HttpException

/**
 * Every method here turns a non-2xx response into a Retrofit HttpException, so callers handle one
 * exception type that still carries the status code and error body. A 2xx body is then asserted
 * non-null with !!, so an empty successful body throws NullPointerException, except on cancel,
 * whose answer carries no body.
 */
class CellMeetingRemoteDataSourceImpl(private val service: CellService) : CellMeetingDataSource {
    override suspend fun getCellMeeting(id: Int): CellMeetingResponse {
        val response = service.getCellMeetingDetail(id)
        if (!response.isSuccessful) {
            throw HttpException(response)
        }

        return response.body()!!
    }

    override suspend fun getCellMeetingList(
        id: Long,
        page: Int,
        pageSize: Int,
        ordering: String,
        search: String?,
        canceled: Boolean?,
        reported: Boolean?
    ): PagedListResponse<CellMeetingResponse> {
        // The nullable search, canceled and reported values are passed through unchanged. The
        // service declaration decides whether null leaves a filter out.
        val response = service.getReportCellMeeting(
            id = id,
            page = page,
            pageSize = pageSize,
            ordering = ordering,
            search = search,
            canceled =  canceled,
            reported = reported
        )
        if (!response.isSuccessful) {
            throw HttpException(response)
        }

        return response.body()!!
    }

    override suspend fun reportCellMeeting(id: Int, request: CellMeetingReportedRequest): CellMeetingResponse {
        val response = service.patchReportCellMeeting(id, request)
        if (!response.isSuccessful) {
            throw HttpException(response)
        }

        return response.body()!!
    }

    /**
     * Returns nothing: a 2xx answer, with or without a body (204), means the meeting is canceled.
     */
    override suspend fun cancelCellMeeting(id: Int, request: CellMeetingCanceledRequest) {
        val response = service.patchCancelCellMeeting(id, request)
        if (!response.isSuccessful) {
            throw HttpException(response)
        }
    }

}
