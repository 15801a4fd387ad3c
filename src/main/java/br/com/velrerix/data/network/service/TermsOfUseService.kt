/*
 * getTermsOfUse lists what is pending, and acceptAllTermsOfUse posts the ids to accept in one
 * body, so accepting all of them means sending every id from that list.
 */
package br.com.velrerix.data.network.service

import br.com.velrerix.data.network.model.termsofuse.AcceptTermsOfUseBody
import br.com.velrerix.data.network.model.termsofuse.AcceptTermsOfUseResponse
import br.com.velrerix.data.network.model.termsofuse.TermsOfUseListResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/** The terms of use the session user still has to accept, and their acceptance. */
interface TermsOfUseService {

    @GET("/api/v1/terms_of_use/pending/")
    suspend fun getTermsOfUse(): Response<TermsOfUseListResponse>

    @POST("/api/v1/terms_of_use/accept/")
    suspend fun acceptAllTermsOfUse(@Body body: AcceptTermsOfUseBody): Response<AcceptTermsOfUseResponse>
}
