/*
 * Retrofit suspend calls for cells, their member profiles, materials, memberships and meetings.
 * Each returns a raw Response, so the caller checks the status itself before reading the body,
 * which is null on a failed call. Paths begin with a slash, so Retrofit resolves them from the
 * host root and drops any path on the base URL. Some calls share one endpoint and differ only in
 * the body type they send, so a caller must pick the overload or method that matches the change it
 * means.
 */
package br.com.velrerix.data.network.service

import br.com.velrerix.data.network.model.base.PagedListResponse
import br.com.velrerix.data.network.model.cell.CellMaterialResponse
import br.com.velrerix.data.network.model.cell.CellMeetingCanceledRequest
import br.com.velrerix.data.network.model.cell.CellMeetingReportedRequest
import br.com.velrerix.data.network.model.cell.CellMeetingResponse
import br.com.velrerix.data.network.model.cell.CellMembershipExistentPageRequest
import br.com.velrerix.data.network.model.cell.CellMembershipNewPageRequest
import br.com.velrerix.data.network.model.cell.CellMembershipPostPageResponse
import br.com.velrerix.data.network.model.cell.CellResponse
import br.com.velrerix.data.network.model.cell.SearchMemberCellMembershipResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Cell management: cells led by the session user, their meetings, materials and memberships.
 * A null query value leaves that filter out of the request.
 */
interface CellService {

    /**
     * One cell by id; an unknown id shows up as an unsuccessful Response, not as an exception.
     */
    @GET("/api/v1/cell/{id}/")
    suspend fun getCell(@Path("id") id: Int): Response<CellResponse>

    /**
     * Sends no limit or offset, so the answer is the page the server gives by default.
     */
    @GET("/api/v1/cell/")
    suspend fun getCellList(): Response<PagedListResponse<CellResponse>>

    /**
     * One page of a cell's member profiles: ordering and fields go to the server unchanged, and a
     * null search drops that parameter. With limit 20 and offset 40 the call asks for the third
     * page of 20.
     */
    @GET("/api/v1/cell/{cell_id}/member_profile/")
    suspend fun getCellMemberProfiles(
        @Path("cell_id") cellId: Int,
        @Query("ordering") orderBy: String,
        @Query("fields") fields: String,
        @Query("search") search: String?,
        @Query("limit") limit: Long,
        @Query("offset") offset: Long,
    ): Response<PagedListResponse<SearchMemberCellMembershipResponse>>

    /**
     * queryParams holds the direction filter, next_pub or previous_pub, with a "yyyy-MM-dd" day.
     */
    @GET("/api/v1/cell/{cell_id}/material/")
    suspend fun getCellMaterialList(
        @Path("cell_id") cellId: Long,
        @QueryMap queryParams: Map<String, String>,
        @Query("offset") offset: Long,
    ): Response<PagedListResponse<CellMaterialResponse>>

    /**
     * uri is the material's resource URI, as given by the cell or the meeting.
     */
    @GET
    suspend fun getCellMaterial(@Url uri: String): Response<CellMaterialResponse>

    /**
     * Overload chosen at compile time by the body's type; both post to the same path and parse the
     * same CellMembershipPostPageResponse.
     */
    @POST("/api/v1/cell_membership/")
    suspend fun postCellMembership(@Body request: CellMembershipNewPageRequest): Response<CellMembershipPostPageResponse>

    /**
     * Same endpoint as the overload above, with a CellMembershipExistentPageRequest body.
     */
    @POST("/api/v1/cell_membership/")
    suspend fun postCellMembership(@Body request: CellMembershipExistentPageRequest): Response<CellMembershipPostPageResponse>

    /**
     * Deletes by the membership's own id; the answer is read as Unit, so only the status matters.
     */
    @DELETE("/api/v1/cell_membership/{id}/")
    suspend fun deleteCellMembership(@Path("id") id: Int): Response<Unit>

    /**
     * Takes the meeting id as Int, while getReportCellMeeting takes the cell id as Long.
     */
    @GET("/api/v1/cell_meeting/{id}/")
    suspend fun getCellMeetingDetail(@Path("id") id: Int): Response<CellMeetingResponse>

    /**
     * search is the date bound "yyyy-MM-dd HH:mm"; page counts from 1.
     */
    @GET("/api/v1/cell/{id}/meeting/")
    suspend fun getReportCellMeeting(
        @Path("id") id: Long,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("ordering") ordering: String,
        @Query("search") search: String?,
        @Query("canceled") canceled: Boolean?,
        @Query("is_reported") reported: Boolean?,
    ): Response<PagedListResponse<CellMeetingResponse>>

    /**
     * Shares its path with patchCancelCellMeeting; the two differ only in the body sent and in
     * what is read back, here the meeting as the server returns it.
     */
    @PATCH("/api/v1/cell_meeting/{id}/")
    suspend fun patchReportCellMeeting(
        @Path("id") id: Int,
        @Body request: CellMeetingReportedRequest,
    ): Response<CellMeetingResponse>

    /**
     * The answer body is dropped, so a caller that needs the meeting's new state has to fetch it
     * again with getCellMeetingDetail.
     */
    @PATCH("/api/v1/cell_meeting/{id}/")
    suspend fun patchCancelCellMeeting(
        @Path("id") id: Int,
        @Body request: CellMeetingCanceledRequest,
    ): Response<Unit>
}
