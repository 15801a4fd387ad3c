/*
 * Calls the terms-of-use service and unwraps each Retrofit response: success yields the body, or
 * only its termsOfUseList for reads, and failure throws HttpException.
 */
package br.com.velrerix.data.data_sources.termsofuse

import br.com.velrerix.data.network.model.termsofuse.AcceptTermsOfUseBody
import br.com.velrerix.data.network.model.termsofuse.AcceptTermsOfUseResponse
import br.com.velrerix.data.network.model.termsofuse.TermsOfUseResponse
import br.com.velrerix.data.network.service.TermsOfUseService
import retrofit2.HttpException

class TermsOfUseDataSourceImpl(
    private val service: TermsOfUseService
) : TermsOfUseDataSource {
    override suspend fun getTermsOfUse(): List<TermsOfUseResponse> {
        val response = service.getTermsOfUse()

        return if (response.isSuccessful) {
            // The wrapper object is dropped so callers see only the list; a null body throws
            // NullPointerException.
            response.body()!!.termsOfUseList
        } else {
            throw HttpException(response)
        }
    }

    override suspend fun acceptAllTermsOfUse(body: AcceptTermsOfUseBody): AcceptTermsOfUseResponse {
        val response = service.acceptAllTermsOfUse(body)

        return if (response.isSuccessful) {
            response.body()!!
        } else {
            // Any non-2xx status ends up here, and the exception carries the response for its
            // status code and error body.
            throw HttpException(response)
        }
    }
}
